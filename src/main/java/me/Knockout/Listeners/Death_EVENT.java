/*
 * Handles player deaths for the knockout mode. It suppresses the death message, XP and item drops.
 * When a player killer exists, that killer earns a kill, 10 tokens and a level, and the level acts
 * as the kill streak. Milestone levels in Killstreak pay extra tokens. The victim always gets a
 * death recorded and loses 5 tokens unless their stored balance is 0. Finally the victim is
 * respawned at once and sent to the current map through MapManager.
 */
package me.Knockout.Listeners;

import me.Knockout.Main.Main;
import me.Knockout.Manager.MapManager;
import me.Knockout.MySQL.StatisticMySQL;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death_EVENT 
implements Listener{

	@EventHandler
	public void on(PlayerDeathEvent e) {
		// p is the dying player and p2 is the killer, which may be null; p2 is used only inside
		// the branch that checks for a killer.
		Player p = e.getEntity().getPlayer();
		Player p2 = e.getEntity().getKiller();
		// A null death message stops the server from broadcasting the death.
		e.setDeathMessage(null);
		e.setDroppedExp(0);
		e.getDrops().clear();
		// getKiller returns a player only when a player caused the death, so falls and other
		// causes take the else branch and award nothing.
		if (p.getKiller() != null) {
			StatisticMySQL.addKills(p2.getUniqueId().toString(), 1);
			StatisticMySQL.addTokens(p2.getUniqueId().toString(), 10);
			p2.playSound(p2.getLocation(), Sound.LEVEL_UP, 3, 1);
			p2.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast " + p.getDisplayName() + " §7getötet.");
			p2.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e10 §7Tokens bekommen§8.");
			StatisticMySQL.addTode(p.getUniqueId().toString(), 1);
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du wurdest von " + p.getKiller().getDisplayName() + " §7getötet§8.");
			// The 5-token deduction is skipped only when the stored balance is exactly 0.
			if (StatisticMySQL.getTokens(p.getUniqueId().toString()) != 0) {
			StatisticMySQL.removeTokens(p.getUniqueId().toString(), 5);
			p.sendMessage(Main.getPlugin().getPrefix() + "§cDu hast §e5 §cToken verloren§8.");
			}
			// The killer's level serves as the kill streak counter
			p.getKiller().setLevel(p.getKiller().getLevel() + 1);
			// Killstreak runs after the increment, so it sees the new level; for example, a killer
			// at level 2 reaches 3 and earns the 5-token bonus.
			Killstreak(p.getKiller());
		}else {
			StatisticMySQL.addTode(p.getUniqueId().toString(), 1);	
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du bist gestorben.");
		}
		// Respawns at once so the death screen is skipped, then back to the current map's spawn.
		p.spigot().respawn();
		// The teleport follows the forced respawn, so the player is moved after respawning rather
		// than left at the default respawn point.
		MapManager.teleportToMap(p);
	}
	/**
	 * Pays kill-streak bonuses by exact level match: levels 3, 5, 10, 20, 30, 40, 50, 75 and 100
	 * give 5, 10, 20, 25, 35, 50, 70, 80 and 100 tokens. Each level fits at most one branch, so a
	 * call pays at most one bonus, and levels between or above the milestones pay nothing. Each
	 * milestone broadcasts a public announcement framed by blank lines, plus a private token
	 * message to the player.
	 */
	private void Killstreak(Player p) {
		if (p.getLevel() == 3) {	
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a3 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e5 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 5);
			Bukkit.broadcastMessage("");
		}else if (p.getLevel() == 5) {
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a5 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e10 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 10);
			Bukkit.broadcastMessage("");
		}else if (p.getLevel() == 10) {
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a10 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e20 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 20);
			Bukkit.broadcastMessage("");
		}else if (p.getLevel() == 20) {
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a20 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e25 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 25);
			Bukkit.broadcastMessage("");
		}else if (p.getLevel() == 30) {
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a30 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e35 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 35);
			Bukkit.broadcastMessage("");
		}else if (p.getLevel() == 40) {
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a40 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e50 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 50);
			Bukkit.broadcastMessage("");
		}else if (p.getLevel() == 50) {
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a50 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e70 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 70);
			Bukkit.broadcastMessage("");
		}else if (p.getLevel() == 75) {
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a75 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e80 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 80);
			Bukkit.broadcastMessage("");
		}else if (p.getLevel() == 100) {	
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(Main.getPlugin().getPrefix() + p.getDisplayName() + " §7hat eine §eKillstreak §7von §a100 §7erreicht!");
			p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast §e100 §7Tokens bekommen.");
			StatisticMySQL.addTokens(p.getUniqueId().toString(), 100);
			Bukkit.broadcastMessage("");
		}
	}
}
