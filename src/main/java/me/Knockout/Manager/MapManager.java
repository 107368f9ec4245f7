/*
 * Keeps the list of map names from Maps.yml, the current map and a countdown of seconds to the
 * next change. loadMaps must run before Mapchange or teleportToMap, since the list is null until
 * then. A change picks a random map and resets each online player's inventory. One tick later it
 * teleports them to the spawn stored under Game.Knockout.Spawn plus the map name. onMapchnage
 * counts down once a second and refreshes the scoreboard.
 */
package me.Knockout.Manager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import me.Knockout.Listeners.Move_EVENT;
import me.Knockout.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class MapManager {
	
	
	private static List<String> Maps;
	
	private static String Mapname;
	private static int MapchangeSekunden = 300;
	
	/**
	 * Runs every 20 ticks starting at once. Starting from 300, the run that sees 0 is the 301st
	 * (about 300 s); the counter is reset to 300 and decremented to 299 in that same run, so later
	 * changes follow every 300 runs. It runs on the server thread, as Mapchange changes players.
	 */
	public static synchronized void onMapchnage(){
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
			@Override
			public void run() {
				// Only exactly 0 triggers a change, so a value given to setMapchangeSekunden must
				// not be negative.
				if(getMapchangeSekunden() == 0){
					Mapchange();
					setMapchangeSekunden(300);
				}
				MapchangeSekunden = MapchangeSekunden - 1;
				ScoreBoardManager.updateScoreBoard();
			}
		}, 0, 20);
	}
	
	public static void loadMaps(){
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), "Maps.yml"));
		Maps = cfg.getStringList("Maps");
		// An empty list still loads. Mapchange then leaves the map name null and moves no one.
		if(Maps.isEmpty()){
			Bukkit.getConsoleSender().sendMessage(Main.getPlugin().getPrefix() + "§cEs wurden keine Maps gefunden!");
		}
	}
	public static void saveMaps(){
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), "Maps.yml"));
		cfg.set("Maps", Maps);
		try
		{
			cfg.save(new File(Main.getPlugin().getDataFolder(), "Maps.yml"));
		}
		catch (final IOException e){
		}
	}
	
	public static void Mapchange(){
		
		MapManager.Mapname = null;
		if(Maps.size() != 0){
			// nextInt gives an index from 0 to size minus 1. With three maps it is 0, 1 or 2, and
			// the current map can be drawn again.
			String Map = Maps.get(new Random().nextInt(Maps.size()));
			
			setMapname(Map);
			
			for(Player all : Bukkit.getOnlinePlayers()){
				// The teleport is scheduled one tick later, so it runs after the inventory reset
				// below for this player.
				teleportToMap(all);
				all.playSound(all.getLocation(), Sound.ANVIL_BREAK, 3, 3);
				all.sendMessage(Main.getPlugin().getPrefix() + "§7§m----- §8[§a§lMap§8] §7§m-----");
				all.sendMessage(Main.getPlugin().getPrefix());
				all.sendMessage(Main.getPlugin().getPrefix() + "§7Name§8: §e" + Mapname);
				all.sendMessage(Main.getPlugin().getPrefix());
				all.sendMessage(Main.getPlugin().getPrefix() + "§7§m----- §8[§a§lMap§8] §7§m-----");
				all.getInventory().clear();
				all.getInventory().setArmorContents(null);
				all.removePotionEffect(PotionEffectType.JUMP);
				ItemManager i = new ItemManager(Material.CHEST);
				i.setName("§aKitauswahl §7§l(Rechtsklick)");
				// Slot 4 gets the chest and slot 8 the slime ball, after the inventory and armor
				// are emptied.
				all.getInventory().setItem(4, i.getItem());
				ItemManager i2 = new ItemManager(Material.SLIME_BALL);
				i2.setName("§cZurück zur Lobby");
				all.getInventory().setItem(8, i2.getItem());
			}
			
		}
		
	}
	
	public static boolean MapExists(String Map){
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), "Maps.yml"));
		// Reads the file on disk, not the in-memory list.
		return cfg.getStringList("Maps").contains(Map);
	}
	
	public static void teleportToMap(final Player p){
		new BukkitRunnable() {
			@Override
			public void run() {
				if(!Maps.isEmpty()){
					Move_EVENT.isClear.remove(p);
					// The map name is read when the task runs, one tick after the call.
					if(LocationManager.getLocation("Game.Knockout.Spawn." + MapManager.getMapname(), true) != null)
						p.teleport(LocationManager.getLocation("Game.Knockout.Spawn." + MapManager.getMapname(), true));
				}
			}
		}.runTaskLater(Main.getPlugin(), 1);
	}
	
	public static void putMapName(String Map){
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), "Maps.yml"));
		cfg.set("Maps", Maps);
		try
		{
			cfg.save(new File(Main.getPlugin().getDataFolder(), "Maps.yml"));
		}
		catch (final IOException e){
		}
		
		// The new name is added only to the list in memory. It reaches Maps.yml when saveMaps next
		// writes the list.
		Maps = cfg.getStringList("Maps");
		Maps.add(Map);
	}
	
	public static String getMapname() {
		return Mapname;
	}
	public static void setMapname(String mapname) {
		Mapname = mapname;
	}
	public static int getMapchangeSekunden() {
		return MapchangeSekunden;
	}
	public static void setMapchangeSekunden(int mapchangeSekunden) {
		MapchangeSekunden = mapchangeSekunden;
	}
}
