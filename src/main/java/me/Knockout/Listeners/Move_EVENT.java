/*
 * Runs on every move and compares the player's height with the spawn location of the current map.
 * A player who drops two blocks below spawn is equipped once and recorded in isClear. The extra
 * items depend on the kit number stored for them in Kits. A player who falls 51 blocks below spawn
 * is killed and respawned at once. Players in build mode skip all of these checks.
 */
package me.Knockout.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.Knockout.Commands.Build_CMD;
import me.Knockout.Manager.ItemManager;
import me.Knockout.Manager.LocationManager;
import me.Knockout.Manager.MapManager;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Move_EVENT implements Listener {

	/**
	 * Players who have already been equipped after leaving spawn. Nothing here removes entries, so
	 * equipment is handed out only once while a player stays listed.
	 */
	public static List<Player> isClear = new ArrayList<>();
	/**
	 * Kit number per player, in the order of the switch below: 1 Rabbit, 2 Angler, 3 Spider, 4
	 * Snowman, 5 Enderman, 6 Builder, 7 Extreme. A player with no entry, or any other number, gets
	 * only the stick.
	 */
	public static Map<Player, Integer>Kits = new HashMap<>();
	
	
	@EventHandler
	public void on(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Any exception inside the handler is caught and discarded, so a failure silently ends
		// processing of that one move.
		try {
			// A null spawn for the current map means no spawn is set, and the whole handler then
			// does nothing.
			if (LocationManager.getLocation("Game.Knockout.Spawn."+MapManager.getMapname(), true) != null) {
				// Players who already left the spawn cannot climb back up
				if (p.getLocation().add(0, 1, 0).getY() >= LocationManager
						.getLocation("Game.Knockout.Spawn."+MapManager.getMapname(), true).subtract(0, 1, 0).getY()
						&& !Build_CMD.getBuildmode().contains(p)) {
					if (isClear.contains(p)) {
						// Each move event pushes an equipped player down one block, so they cannot
						// walk back onto the spawn.
						p.teleport(p.getLocation().subtract(0, 1, 0));
					}
				}
				if (LocationManager.getLocation("Game.Knockout.Spawn."+MapManager.getMapname(), true) != null) {
					// Leaving the spawn area hands out the stick and the selected kit
					if (p.getLocation().add(0, 1, 0).getY() <= LocationManager
							.getLocation("Game.Knockout.Spawn."+MapManager.getMapname(), true).subtract(0, 1, 0).getY()
							&& !Build_CMD.getBuildmode().contains(p)) {
						// The isClear guard equips each player only once, instead of on every move
						// below spawn.
						if (!isClear.contains(p)) {
							isClear.add(p);
							p.closeInventory();
							// Clearing the inventory also removes the chest and slime ball given
							// at join.
							p.getInventory().clear();
							ItemManager i = new ItemManager(Material.STICK);
							i.setName("§bKnüppel");
							i.addEnchantment(Enchantment.KNOCKBACK, 1);
							p.getInventory().setItem(0, i.getItem());
							
							if(Kits.containsKey(p)) {
								switch (Kits.get(p)) {
								
								case 1:
									ItemManager i2 = new ItemManager(Material.RABBIT_FOOT);
									i2.setName("§bKnüppel");
									i2.addEnchantment(Enchantment.KNOCKBACK, 1);
									p.getInventory().setItem(0, i2.getItem());
									
									// Jump boost with amplifier 1, which is level II, lasting
									// Integer.MAX_VALUE ticks. Join_EVENT removes it again.
									p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1));
									break;
									
								case 2:
									ItemManager i3 = new ItemManager(Material.FISHING_ROD);
									i3.setName("§cAngel");
									i3.setUnbreakable(true);
									p.getInventory().setItem(1, i3.getItem());
									break;
							
								case 3:
									ItemManager i4 = new ItemManager(Material.WEB);
									i4.setName("§7Spinnennetz");
									i4.setAmount(2);
									p.getInventory().setItem(1, i4.getItem());
									// Switches to survival because adventure mode cannot place the
									// cobwebs. The Builder kit does the same for its sandstone.
									p.setGameMode(GameMode.SURVIVAL);
									break;
								
								case 4:
									ItemManager i5 = new ItemManager(Material.SNOW_BALL);
									i5.setName("§cSchneebälle");
									i5.setAmount(16);
									p.getInventory().setItem(1, i5.getItem());
									break;
								
								case 5:
									ItemManager i6 = new ItemManager(Material.ENDER_PEARL);
									i6.setName("§5Enderperlen");
									i6.setAmount(3);
									p.getInventory().setItem(1, i6.getItem());
									break;
							
								case 6:
									ItemManager i7 = new ItemManager(Material.SANDSTONE);
									i7.setName("§7Standstone");
									i7.setAmount(32);
									p.getInventory().setItem(1, i7.getItem());
									p.setGameMode(GameMode.SURVIVAL);
									break;
																	
							case 7: 
									
									ItemManager i9 = new ItemManager(Material.BOW);
									i9.setName("§cBogen");
									i9.setUnbreakable(true);
									p.getInventory().setItem(1, i9.getItem());
									
									ItemManager i10 = new ItemManager(Material.FISHING_ROD);
									i10.setName("§cAngel");
									i10.setUnbreakable(true);
									p.getInventory().setItem(2, i10.getItem());
									
									
									ItemManager i11 = new ItemManager(Material.ARROW);
									i11.setName("§7Pfeil");
									i11.setAmount(2);
									// Slot 9 is the first main-inventory slot above the hotbar.
									p.getInventory().setItem(9, i11.getItem());
									
									break;
							
								}
								
							}
							
							
							
						}
					}
					// Falling far below the spawn kills and respawns the player
					if (LocationManager.getLocation("Game.Knockout.Spawn."+MapManager.getMapname(), true) != null) {
						// feet + 1 ≤ spawnY − 50 means feet ≤ spawnY − 51. With spawn at Y 100,
						// the player dies at Y 49.
						if (p.getLocation().add(0, 1, 0).getY() <= LocationManager
								.getLocation("Game.Knockout.Spawn."+MapManager.getMapname(), true).subtract(0, 50, 0).getY()) {
							if (!Build_CMD.getBuildmode().contains(p)) {
								// The isDead check keeps further move events from killing the
								// player again before the respawn.
								if (!p.isDead()) {
									p.setHealth(0);
									// Forces the respawn immediately, so the player skips the
									// death screen.
									p.spigot().respawn();
								}
							}
						}
					}
				}
			}
		} catch (Exception e1) {}
	}
}
