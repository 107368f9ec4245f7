/*
 * Plugin entry point. onEnable stores the static instance first, builds the shared message strings
 * and registers the outgoing BungeeCord channel. It then runs the Florian setup, loads the map
 * list, picks a first map, starts the map timer and finally connects to MySQL. onDisable cancels
 * all scheduled tasks, which stops the map timer, and closes the database connection. sendServer
 * asks the proxy to move a player to another server.
 */
package me.Knockout.Main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.Knockout.Manager.MapManager;
import me.Knockout.Manager.ScoreBoardManager;
import me.Knockout.MySQL.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	private static Main Plugin;
	private Florian Florian;
	
	//Strings
	private String Prefix;
	private String Error;
	private String noPlayer;
	private String noPunkte;
	private String noPermission;
	
	//Hashmap
	public Map<Integer, String> Achievments = new HashMap<>();
	public Map<Integer, String> LoreAchievments = new HashMap<>();
	
	@Override
	public void onEnable() {
		// Must run first, because Florian, MapManager and the other classes reach the plugin only
		// through getPlugin().
		setPlugin(this);
		setFlorian(new Florian());

		setPrefix("§8┃ §bKnockout §8┃ ");
		setError("§8┃ §bKnockout §8┃ ");
		// These strings are concatenated once here, so a later setPrefix does not change them.
		setNoPlayer(getPrefix() + "§cDu bist kein Spieler!");
		setNoPunkte(getPrefix() + "§cDu hast leider zu wenig Punkte!");
		setNoPermission(getPrefix() + "§cDu hast dafür keine Berechtigung!");
		
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§aDas Plugin wurde aktiviert!");
		
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		getFlorian().setup();
		loadAchievments();
		// loadMaps must fill the list before Mapchange reads its size. Mapchange picks a map at
		// once, and onMapchnage then starts the countdown for the next one.
		MapManager.loadMaps();
		MapManager.Mapchange();
		MapManager.onMapchnage();
		ScoreBoardManager.updateScoreBoard();
		
		// Runs after setup, which filled the MySQL connection fields from the config.
		MySQL.Connect();
		MySQL.createTable();
		super.onEnable();
	}
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§cDas Plugin wurde deaktiviert!");
		Bukkit.getScheduler().cancelAllTasks();
		MySQL.close();
		super.onDisable();
	}
	public void sendServer(Player p, String Server){

		// The message body is the UTF string Connect followed by the target server name, sent on
		// the channel registered in onEnable.
		ByteArrayOutputStream B = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(B);
		try{
			out.writeUTF("Connect");
			out.writeUTF(Server);
		}catch(IOException e){}
		p.sendPluginMessage(Main.getPlugin(), "BungeeCord", B.toByteArray());
	}
	private void loadAchievments(){
		Achievments.clear();
		Achievments.put(1, "");
		
		LoreAchievments.clear();
		LoreAchievments.put(1, "");
	}
	
	public static Main getPlugin() {
		return Plugin;
	}
	public static void setPlugin(Main Plugin) {
		Main.Plugin = Plugin;
	}
	public Florian getFlorian() {
		return Florian;
	}
	public void setFlorian(Florian Florian) {
		this.Florian = Florian;
	}
	public String getPrefix() {
		return Prefix;
	}
	public void setPrefix(String Prefix) {
		this.Prefix = Prefix;
	}
	public String getError() {
		return Error;
	}
	public void setError(String Error) {
		this.Error = Error;
	}
	public String getNoPlayer() {
		return noPlayer;
	}
	public void setNoPlayer(String noPlayer) {
		this.noPlayer = noPlayer;
	}
	public String getNoPunkte() {
		return noPunkte;
	}
	public void setNoPunkte(String noPunkte) {
		this.noPunkte = noPunkte;
	}
	public String getNoPermission() {
		return noPermission;
	}
	public void setNoPermission(String noPermission) {
		this.noPermission = noPermission;
	}
}
