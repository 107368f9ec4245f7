// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}
	public static void setServer(Server server) {
		// Replaces any earlier server in this stub, unlike Bukkit, which refuses a second one.
		Bukkit.server = server;
	}
	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
	public static Messenger getMessenger() {
		return server.getMessenger();
	}
	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
	public static World getWorld(String name) {
		return server.getWorld(name);
	}
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}
	public static Inventory createInventory(Object owner, int size, String title) {
		// The owner is dropped here, unlike Bukkit, which keeps it as the holder.
		return new Inventory(size, title);
	}
	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}
}
