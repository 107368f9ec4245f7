/*
 * Checks the kit menu that a right-click on the item in hotbar slot 4 opens: its titles and lores,
 * buying kits with tokens, choosing one, and the items a player gets on leaving the spawn. Bought
 * kits are read from Kits.yml, keyed by player UUID and then kit name, which the tests write
 * directly before the menu is used. Leaving the spawn is done by a move to Y 99, below the spawn
 * height of 101.
 */
package me.Knockout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.Knockout.Manager.ItemManager;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class KitTest extends ServerTest {

	@Test
	void kitmenueZeigtGekaufteKitsUndPreise() throws Exception {
		starte();
		Player p = server.join("Alice");
		// Rabbit is marked as bought before the menu opens, so its slot 5 shows the bought lore,
		// while Angler in slot 11 still shows its price of 1800.
		schreibe("Kits.yml", p.getUniqueId() + ":\n  Rabbit: true\n");

		server.use(p, 4);

		Inventory menue = p.getOpenInventory();
		assertEquals("§bKnockout §8§l- §7Kitauswahl", menue.getTitle());
		assertEquals("§bStandard §7Kit", menue.getItem(3).getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("§aGekauft"), menue.getItem(5).getItemMeta().getLore());
		assertEquals(Arrays.asList("§7Preis§8:", "§e1800 Punkte"), menue.getItem(11).getItemMeta().getLore());
	}

	@Test
	void kitsKaufenUndAuswaehlen() throws Exception {
		starte();
		Player bob = server.join("Bob");
		schreibe("Kits.yml", bob.getUniqueId() + ":\n  Angler: true\n");
		Player p = spieler("Alice", false);
		// No WHERE clause, so Bob and Alice both get 2000 tokens.
		sql("UPDATE Statistic SET Tokens=2000");
		server.use(p, 4);

		// Buying Angler costs 1800, leaving 2000 - 1800 = 200.
		server.click(p, 11);
		assertEquals(200, stat(p, "Tokens"));
		assertTrue(YamlConfiguration.loadConfiguration(datei("Kits.yml")).getBoolean(p.getUniqueId() + ".Angler"));
		// The kit in slot 12 costs more than the 200 left, so neither the tokens nor Kits.yml
		// change.
		server.click(p, 12);
		assertEquals("§8┃ §bKnockout §8┃ §cDu hast leider zu wenig Punkte!", letzte(p));
		assertEquals(200, stat(p, "Tokens"));
		assertTrue(!YamlConfiguration.loadConfiguration(datei("Kits.yml")).contains(p.getUniqueId() + ".Spinne"));
		server.click(p, 0);
		// A click that is not cancelled takes the item out of its slot, so items still present
		// prove the menu cancelled all three clicks.
		for (int slot : new int[] { 0, 11, 12 }) {
			assertTrue(p.getOpenInventory().getItem(slot) != null, "Klick abgebrochen");
		}

		// gekauft, aber nicht ausgewählt: nur der Knüppel
		server.move(p, 0.5, 99, 0.5);
		assertEquals(Material.STICK, p.getInventory().getItem(0).getType());
		assertNull(p.getInventory().getItem(1));

		// ausgewählt, dann Standard: wieder nur der Knüppel
		server.use(bob, 4);
		server.click(bob, 11);
		assertEquals("§8┃ §bKnockout §8┃ §7Du hast das Kit §aAngler §7erfolgreich ausgewählt§8.", letzte(bob));
		// Slot 3 is the Standard kit, which replaces the choice of Angler.
		server.click(bob, 3);
		server.move(bob, 0.5, 99, 0.5);
		assertEquals(Material.STICK, bob.getInventory().getItem(0).getType());
		assertNull(bob.getInventory().getItem(1));
	}

	@Test
	void anglerKitGibtUnzerbrechlicheAngel() throws Exception {
		starte();
		Player p = server.join("Alice");
		schreibe("Kits.yml", p.getUniqueId() + ":\n  Angler: true\n");
		// Alice joined without spieler(), so this tick lets the teleport to the spawn run first.
		server.tick(1);
		server.use(p, 4);
		server.click(p, 11);

		server.move(p, 0.5, 99, 0.5);

		ItemMeta knueppel = p.getInventory().getItem(0).getItemMeta();
		assertEquals("§bKnüppel", knueppel.getDisplayName());
		// The stick carries Knockback at level 1.
		assertEquals(1, knueppel.getEnchants().get(Enchantment.KNOCKBACK));
		assertEquals(Material.FISHING_ROD, p.getInventory().getItem(1).getType());
		assertTrue(p.getInventory().getItem(1).getItemMeta().spigot().isUnbreakable());

		// an item without lore can be given one
		ItemManager ohneLore = new ItemManager(new ItemStack(Material.STICK));
		ohneLore.addLore("§7Neu");
		assertEquals(Arrays.asList("§7Neu"), ohneLore.getItem().getItemMeta().getLore());
	}
}
