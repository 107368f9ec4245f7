/*
 * Resets every joining player to the lobby state and runs without a join message. It ensures the
 * player's rows exist in the player-data and statistics tables, puts them in adventure mode with
 * an empty inventory and five hearts, and teleports them to the current map. It then hands out the
 * kit-selection chest and the lobby slime ball that Items_EVENT reacts to.
 */
package me.Knockout.Listeners;

import me.Knockout.Manager.ItemManager;
import me.Knockout.Manager.MapManager;
import me.Knockout.Manager.ScoreBoardManager;
import me.Knockout.MySQL.PlayerDataMySQL;
import me.Knockout.MySQL.StatisticMySQL;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffectType;

public class Join_EVENT implements Listener {

	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		e.setJoinMessage(null);
		PlayerDataMySQL.createPlayer(p.getName(), p.getUniqueId().toString());
		StatisticMySQL.createPlayer(p.getName(), p.getUniqueId().toString());
		// The returned scoreboard is not used here.
		ScoreBoardManager.getScoreBoard();
		
		p.setGameMode(GameMode.ADVENTURE);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setMaxHealth(10);
		p.setHealth(10);
		p.setFoodLevel(40);
		// Clears the endless jump effect a previous life with the Rabbit kit may have left.
		p.removePotionEffect(PotionEffectType.JUMP);
		MapManager.teleportToMap(p);
		
		ItemManager i = new ItemManager(Material.CHEST);
		i.setName("§aKitauswahl §7§l(Rechtsklick)");
		// These names must stay identical to the ones Items_EVENT compares against, or
		// right-clicking these items does nothing.
		p.getInventory().setItem(4,i.getItem());
		ItemManager i2 = new ItemManager(Material.SLIME_BALL);
		i2.setName("§cZurück zur Lobby");
		p.getInventory().setItem(8,i2.getItem());
		
		
	}
}
