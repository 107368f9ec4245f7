/*
 * Checks the game as players see it: joining (game mode, health, hotbar, the teleport to the Arena
 * spawn and the database rows), the lobby item, leaving the spawn for the stick, the map change
 * after 300 seconds, the server list text and the pull of the fishing rod.
 */
package me.Knockout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.junit.jupiter.api.Test;

class SpielTest extends ServerTest {

	@Test
	void schleimballSchicktInDieLobby() throws Exception {
		starte();
		Player p = spieler("Alice", false);

		assertEquals(Material.SLIME_BALL, p.getInventory().getItem(8).getType());
		// Right-clicking the slime ball in slot 8 sends the proxy a request to connect Alice to
		// Lobby.
		server.use(p, 8);

		assertEquals(Arrays.asList("Alice Connect Lobby"), server.getProxy().getRequests());
	}

	@Test
	void beitreten() throws Exception {
		starte();
		Player p = server.join("Alice");

		assertEquals(GameMode.ADVENTURE, p.getGameMode());
		assertEquals(10, p.getHealth());
		assertEquals("§aKitauswahl §7§l(Rechtsklick)", p.getInventory().getItem(4).getItemMeta().getDisplayName());
		// The teleport to the spawn waits for the next tick.
		server.tick(1);
		assertEquals("world 0.5 101.0 0.5 (0.0/0.0)", p.getLocation().toString());
		// The same UUID under a new name updates the rows in place: each table holds exactly one
		// row, and it carries the new name.
		server.join("Alicia", p.getUniqueId());
		for (String tabelle : new String[] { "PlayerData", "Statistic" }) {
			assertEquals(1, sql("SELECT COUNT(*) FROM " + tabelle + " WHERE NAME='Alicia' AND UUID=?", p.getUniqueId().toString()));
			assertEquals(1, sql("SELECT COUNT(*) FROM " + tabelle));
		}
	}

	@Test
	void mapwechselNach300Sekunden() throws Exception {
		starte();
		Player a = spieler("Alice", false);
		Player b = spieler("Bob", false);
		server.move(a, 0.5, 99, 0.5);
		server.move(b, 5, 80, 5);

		// 300 seconds are 6000 ticks; with the two from spieler, 6000 ticks have passed and the
		// stick is still there, and two more ticks bring the change.
		server.tick(5998);
		assertEquals(Material.STICK, a.getInventory().getItem(0).getType());
		server.tick(2);

		// Bob, who was elsewhere, is also brought back to the spawn height of 101 with the lobby
		// hotbar.
		for (Player p : new Player[] { a, b }) {
			assertTrue(p.getMessages().contains("§8┃ §bKnockout §8┃ §7Name§8: §eArena"));
			assertEquals(101, p.getLocation().getY());
			assertNull(p.getInventory().getItem(0));
			assertEquals(Material.CHEST, p.getInventory().getItem(4).getType());
			assertEquals(Material.SLIME_BALL, p.getInventory().getItem(8).getType());
		}
	}

	@Test
	void motdIstDerMapname() throws Exception {
		// Without Maps.yml the ping keeps the server's default text; with it, the text is the map
		// name.
		starte(KONFIG, null);
		assertEquals("A Minecraft Server", server.ping());
		server.stop();

		starte();
		assertEquals("Arena", server.ping());
	}

	@Test
	void spawnVerlassen() throws Exception {
		starte();
		Player a = spieler("Alice", false);
		Player b = spieler("Bob", true);

		// Y 100 is only one below the spawn, so there is no stick yet; 99 gives it, and the way
		// back up to 100 is cancelled, leaving Alice at 99.
		server.move(a, 0.5, 100, 0.5);
		assertNull(a.getInventory().getItem(0));
		server.move(a, 0.5, 99, 0.5);
		assertEquals(Material.STICK, a.getInventory().getItem(0).getType());
		server.move(a, 0.5, 100, 0.5);
		assertEquals(99, a.getLocation().getY());

		server.dispatch(b, "/build");
		// In build mode, a fall to 40 neither gives the stick nor kills, and no death is counted.
		server.move(b, 0.5, 40, 0.5);
		assertNull(b.getInventory().getItem(0));
		assertFalse(b.isDead());
		assertEquals(0, stat(b, "Tode"));
	}

	@Test
	void angelZiehtZumHaken() throws Exception {
		starte();
		Player p = spieler("Alice", false);

		// A hook in the ground does nothing: no move and no velocity.
		server.fish(p, PlayerFishEvent.State.IN_GROUND, 10.5, 101.5, 0.5);
		assertEquals("world 0.5 101.0 0.5 (0.0/0.0)", p.getLocation().toString());
		assertEquals("0.0,0.0,0.0", p.getVelocity().toString());

		// With the hooked entity 10 blocks along X and 0.5 higher, Alice is lifted to Y 101.5 and
		// pushed 1.7 along X and 0.4 up, with nothing along Z.
		server.fish(p, PlayerFishEvent.State.CAUGHT_ENTITY, 10.5, 101.5, 0.5);
		assertEquals(101.5, p.getLocation().getY());
		assertEquals(1.7, p.getVelocity().getX(), 1e-9);
		assertEquals(0.4, p.getVelocity().getY(), 1e-9);
		assertEquals(0, p.getVelocity().getZ(), 1e-9);
	}
}
