/*
 * Handles two hotbar items, identified only by material and display name, and pulls anglers toward
 * what they hook. Right-clicking the slime ball sends the player to the server named by the
 * "Lobby-Server" config key. Right-clicking the chest builds a 27-slot kit menu from Kits.yml,
 * where a true boolean under "<uuid>.<Kit>" shows a kit as bought and anything else shows its
 * price. The display names must match, character for character, the ones Join_EVENT gives these
 * items. When a fishing hook catches an entity, the player is given a velocity aimed at the hook.
 */
package me.Knockout.Listeners;

import java.io.File;

import me.Knockout.Main.Main;
import me.Knockout.Manager.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.Vector;

public class Items_EVENT implements Listener {
		
		
		/**
		 * Kit prices in points. These values only appear in the lore of unbought kits, and nothing
		 * here deducts points.
		 */
		private int Rabbit = 1600; 
		private int Angler = 1800;
		private int Spinne = 2200; 
		private int Schneeman = 2400;
		private int Enderman = 3100;
		private int Bauarbeiter = 3500;
		private int Extrem = 4100;
		
		@EventHandler
		public void on(PlayerInteractEvent e) {
			Player p = e.getPlayer();
			// getItem is null when the player interacts with an empty hand, so this check must
			// come before any use of the item.
			if(e.getItem() != null) {
			
				if(e.getItem().getType() == Material.SLIME_BALL) {
					// The item is recognised by its exact name, so renaming the item in Join_EVENT
					// breaks this without any error.
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cZurück zur Lobby")) {
						Main.getPlugin().sendServer(p, Main.getPlugin().getConfig().getString("Lobby-Server"));
					}
				}else if(e.getItem().getType() == Material.CHEST && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aKitauswahl §7§l(Rechtsklick)")) {
					// Kits.yml is read again from disk every time the menu opens, so purchases
					// recorded there show up on the next opening. A missing key reads as false, so
					// that kit shows its price.
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
					Inventory inv = Bukkit.createInventory(null, 27, "§bKnockout §8§l- §7Kitauswahl");

					// Every slot is first filled with nameless panes of data value 7 so unused
					// slots look blank. The kit items set afterwards overwrite their own slots.
					for(int Platz = 0; Platz < 27; Platz++) {
						ItemManager i = new ItemManager(Material.STAINED_GLASS_PANE);
						i.setData(7);
						i.setName("§0");
						inv.setItem(Platz, i.getItem());
					}
					
					// The standard kit sits in slot 3 and has no bought check, so it is always
					// shown without a price.
					ItemManager i = new ItemManager(Material.STICK);
					i.setName("§bStandard §7Kit");
					inv.setItem(3, i.getItem());

					// Each kit below repeats this pattern, differing only in key, material, name,
					// price field and slot (5, 11, 12, 14, 15, 13, 21).
					if( cfg.getBoolean(p.getUniqueId()+".Rabbit")) {
						ItemManager i2 = new ItemManager(Material.RABBIT_FOOT);
						i2.setName("§6Rabbit §7Kit");
						i2.setLore("§aGekauft");
						inv.setItem(5, i2.getItem());
					}else {
						ItemManager i2 = new ItemManager(Material.RABBIT_FOOT);
						i2.setName("§6Rabbit §7Kit");
						i2.setLore("§7Preis§8:","§e"+Rabbit+" Punkte");
						inv.setItem(5, i2.getItem());
					}
					if( cfg.getBoolean(p.getUniqueId()+".Angler")) {
						ItemManager i2 = new ItemManager(Material.FISHING_ROD);
						i2.setName("§6Angler §7Kit");
						i2.setLore("§aGekauft");
						inv.setItem(11, i2.getItem());
					}else {
						ItemManager i2 = new ItemManager(Material.FISHING_ROD);
						i2.setName("§6Angler §7Kit");
						i2.setLore("§7Preis§8:","§e"+Angler+" Punkte");
						inv.setItem(11, i2.getItem());
					}
					if( cfg.getBoolean(p.getUniqueId()+".Spinne")) {
						ItemManager i2 = new ItemManager(Material.WEB);
						i2.setName("§6Spinnen §7Kit");
						i2.setLore("§aGekauft");
						inv.setItem(12, i2.getItem());
					}else {
						ItemManager i2 = new ItemManager(Material.WEB);
						i2.setName("§6Spinnen §7Kit");
						i2.setLore("§7Preis§8:","§e"+Spinne+" Punkte");
						inv.setItem(12, i2.getItem());
					}
					if( cfg.getBoolean(p.getUniqueId()+".Schneeman")) {
						ItemManager i2 = new ItemManager(Material.SNOW_BALL);
						i2.setName("§6Schneeman §7Kit");
						i2.setLore("§aGekauft");
						inv.setItem(14, i2.getItem());
					}else {
						ItemManager i2 = new ItemManager(Material.SNOW_BALL);
						i2.setName("§6Schneeman §7Kit");
						i2.setLore("§7Preis§8:","§e"+Schneeman+" Punkte");
						inv.setItem(14, i2.getItem());
					}
					
					if( cfg.getBoolean(p.getUniqueId()+".Enderman")) {
						ItemManager i2 = new ItemManager(Material.ENDER_PEARL);
						i2.setName("§6Enderman §7Kit");
						i2.setLore("§aGekauft");
						inv.setItem(15, i2.getItem());
					}else {
						ItemManager i2 = new ItemManager(Material.ENDER_PEARL);
						i2.setName("§6Enderman §7Kit");
						i2.setLore("§7Preis§8:","§e"+Enderman+" Punkte");
						inv.setItem(15, i2.getItem());
					}
					if( cfg.getBoolean(p.getUniqueId()+".Bauarbeiter")) {
						ItemManager i2 = new ItemManager(Material.DIAMOND_PICKAXE);
						i2.setName("§6Bauarbeiter §7Kit");
						i2.setLore("§aGekauft");
						inv.setItem(13, i2.getItem());
					}else {
						ItemManager i2 = new ItemManager(Material.DIAMOND_PICKAXE);
						i2.setName("§6Bauarbeiter §7Kit");
						i2.setLore("§7Preis§8:","§e"+Bauarbeiter+" Punkte");
						inv.setItem(13, i2.getItem());
					}
					
					if( cfg.getBoolean(p.getUniqueId()+".Extrem")) {
						ItemManager i2 = new ItemManager(Material.BLAZE_POWDER);
						i2.setName("§6Extrem §7Kit");
						i2.setLore("§aGekauft");
						inv.setItem(21, i2.getItem());
					}else {
						ItemManager i2 = new ItemManager(Material.BLAZE_POWDER);
						i2.setName("§6Extrem §7Kit");
						i2.setLore("§7Preis§8:","§e"+Extrem+" Punkte");
						inv.setItem(21, i2.getItem());
					}
					
					// Plays at volume 20 and pitch 1 just before the menu opens.
					p.playSound(p.getLocation(), Sound.CHEST_OPEN, 20, 1);
					p.openInventory(inv);
				}
			}
		}
		// Pulls the player towards the hook once it has caught an entity
		@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
		public void onPlayerFish(PlayerFishEvent e) {
		Player p = e.getPlayer();
		// Only a hook attached to an entity triggers the pull. Other fishing states leave the
		// player alone.
		if (e.getState().equals(PlayerFishEvent.State.CAUGHT_ENTITY)) {
		Location lc = p.getLocation();
		Location to = e.getHook().getLocation();
		// Lifts the player half a block before launch. The raised lc is also the start point for
		// the distance and direction below.
		lc.setY(lc.getY() + 0.5D);
		p.teleport(lc);
		double g = -0.08D;
		// t is the straight-line distance to the hook. Dividing each difference by t gives the
		// unit direction.
		double t = to.distance(lc);
		// The horizontal speed grows with distance, at 1 + 0.07·t. For lc (0,64.5,0) and hook
		// (10,64.5,0): t = 10, v_x = 1.7·10/10 = 1.7, v_z = 0.
		double v_x = (1.0D + 0.07D * t) * (to.getX() - lc.getX()) / t;
		// Adds 0.5·0.08·t = 0.04·t upward to offset gravity over the flight. In the example, dy =
		// 0 gives v_y = 0.4.
		double v_y = (1.0D + 0.03D * t) * (to.getY() - lc.getY()) / t - 0.5D * g * t;
		double v_z = (1.0D + 0.07D * t) * (to.getZ() - lc.getZ()) / t;
		// The current velocity vector is reused, but all three components are overwritten, so the
		// old motion does not carry over.
		Vector v = p.getVelocity();
		v.setX(v_x);
		v.setY(v_y);
		v.setZ(v_z);
		p.setVelocity(v);
		}
		}
		
	}
