// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.BungeeProxy;

/**
 * The server: one world "world", the online players, one plug-in, and the host's side of what players do
 * (join, move, right-click, click in an inventory, fish, die, ping). Time moves only through tick().
 */
public class Server {

	private final File folder;
	private final World world = new World("world", 0.5, 64, 0.5);
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Messenger messenger = new Messenger();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final BungeeProxy proxy = new BungeeProxy();
	private JavaPlugin plugin;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}
	/** Loads the plug-in from its jar or class folder and enables it, its data folder under plugins/. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		plugin = new PluginClassLoader(file, new File(folder, "plugins")).getPlugin();
		plugin.onEnable();
		return plugin;
	}
	public void stop() {
		if (plugin != null) {
			plugin.onDisable();
			plugin = null;
		}
	}
	public JavaPlugin getPlugin() {
		return plugin;
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
	public Messenger getMessenger() {
		return messenger;
	}
	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
	public BungeeProxy getProxy() {
		return proxy;
	}
	/** Null for an unknown name; a null name is refused as on a server. */
	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return name.equals(world.getName()) ? world : null;
	}
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
	public int broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}
	/** A player joins with the offline-mode UUID of the name. */
	public Player join(String name) {
		return join(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}
	public Player join(String name, UUID uuid) {
		Player player = new Player(this, name, uuid);
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}
	/** "/name args": the executor of that command gets it; an unknown command is answered as such. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand command = plugin == null ? null : plugin.getCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
	/** The player goes to the place, then PlayerMoveEvent is fired; a cancelled move is undone. */
	public void move(Player player, double x, double y, double z) {
		Location from = player.getLocation();
		player.teleport(new Location(from.getWorld(), x, y, z));
		PlayerMoveEvent event = new PlayerMoveEvent(player);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			player.teleport(from);
		}
	}
	/** A right-click with the item in that inventory slot. */
	public void use(Player player, int slot) {
		pluginManager.callEvent(new PlayerInteractEvent(player, player.getInventory().getItem(slot)));
	}
	/** A click on a slot of the open inventory; unless cancelled, the item is taken out. */
	public void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			console.sendMessage(player.getName() + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
	}
	public void fish(Player player, PlayerFishEvent.State state, double x, double y, double z) {
		Fish hook = new Fish(new Location(world, x, y, z));
		pluginManager.callEvent(new PlayerFishEvent(player, hook, state));
	}
	/** Health to 0, with the killer (or none) set first. */
	public void kill(Player player, Player killer) {
		player.setKiller(killer);
		player.setHealth(0);
	}
	/** A server list ping: the MOTD as the handlers leave it. */
	public String ping() {
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
		pluginManager.callEvent(event);
		return event.getMotd();
	}
	/** Time moves on by that many ticks, 20 to a second; due tasks run on each. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}
}
