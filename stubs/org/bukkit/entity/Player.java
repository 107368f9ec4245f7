// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/** An online player. Permissions: an op has all, anyone else none. What it receives is printed and kept. */
public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final UUID uuid;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20, maxHealth = 20;
	private int foodLevel = 20, level;
	private boolean op, dead;
	private Player killer;
	private Vector velocity = new Vector(0, 0, 0);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private Scoreboard scoreboard;
	private final List<String> messages = new ArrayList<>();

	public Player(Server server, String name, UUID uuid) {
		this.server = server;
		this.name = name;
		this.uuid = uuid;
		this.location = server.getWorld("world").getSpawnLocation();
		this.scoreboard = server.getScoreboardManager().getMainScoreboard();
	}
	@Override
	public String getName() {
		return name;
	}
	public String getDisplayName() {
		return name;
	}
	/** False once another player joined under the same name. */
	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}
	public UUID getUniqueId() {
		return uuid;
	}
	public Player getPlayer() {
		return this;
	}
	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
	public List<String> getMessages() {
		return messages;
	}
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}
	public void setOp(boolean op) {
		this.op = op;
	}
	public Location getLocation() {
		return location.clone();
	}
	public boolean teleport(Location to) {
		// No PlayerTeleportEvent is fired and the move always succeeds, where Bukkit fires the
		// event and refuses, for example, for a dead player.
		location = to.clone();
		return true;
	}
	public GameMode getGameMode() {
		return gameMode;
	}
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}
	public double getHealth() {
		return health;
	}
	/** Health 0 kills at once: the inventory becomes the drops and PlayerDeathEvent is fired. */
	public void setHealth(double health) {
		// Health below 0 or above the maximum is stored as given, where Bukkit throws
		// IllegalArgumentException.
		this.health = health;
		if (health <= 0 && !dead) {
			dead = true;
			List<ItemStack> drops = new ArrayList<>();
			// Armour is neither dropped nor cleared here, where Bukkit drops it too.
			for (ItemStack item : inventory.getContents()) {
				if (item != null) {
					drops.add(item);
				}
			}
			inventory.clear();
			PlayerDeathEvent event = new PlayerDeathEvent(this, drops, level, name + " died");
			server.getPluginManager().callEvent(event);
			if (event.getDeathMessage() != null) {
				server.broadcastMessage(event.getDeathMessage());
			}
		}
	}
	public double getMaxHealth() {
		return maxHealth;
	}
	public void setMaxHealth(double maxHealth) {
		// Current health is not lowered to the new maximum and 0 or less is accepted, unlike
		// Bukkit.
		this.maxHealth = maxHealth;
	}
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public boolean isDead() {
		return dead;
	}
	public Player getKiller() {
		return killer;
	}
	public void setKiller(Player killer) {
		this.killer = killer;
	}
	public Vector getVelocity() {
		return velocity.clone();
	}
	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}
	public boolean addPotionEffect(PotionEffect effect) {
		// An effect of the same type is replaced, where Bukkit returns false and keeps the old one
		// unless forced.
		effects.put(effect.getType(), effect);
		return true;
	}
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
	public PlayerInventory getInventory() {
		return inventory;
	}
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}
	public void closeInventory() {
		openInventory = null;
	}
	public Inventory getOpenInventory() {
		return openInventory;
	}
	public Scoreboard getScoreboard() {
		return scoreboard;
	}
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] (Sound " + sound + ")");
	}
	/** Only on a channel the plug-in registered as outgoing; the proxy behind the server receives it. */
	public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(plugin, channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered");
		}
		server.getProxy().receive(this, channel, message);
	}
	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/** Brings a dead player back at the world spawn, at full health, with level and effects reset. */
		public void respawn() {
			if (dead) {
				dead = false;
				health = maxHealth;
				level = 0;
				killer = null;
				effects.clear();
				location = server.getWorld("world").getSpawnLocation();
			}
		}
	}
}
