/*
 * Checks what deaths do to the Statistic rows, the level and the respawn: a kill by another
 * player, a killstreak bonus, and deaths with no killer or from a fall. server.kill sets the
 * killer first and then health to 0.
 */
package me.Knockout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import com.mysql.cj.jdbc.JdbcConnection;

class TodTest extends ServerTest {

	@Test
	void killerBekommtKillUndTokensOpferKommtInsSpielZurueck() throws Exception {
		starte();
		Player a = spieler("Alice", false);
		Player b = spieler("Bob", false);
		server.move(b, 0.5, 99, 0.5);

		// Alice gets 1 kill, 10 tokens and level 1; Bob gets 1 death, and his tokens stay at 0.
		server.kill(b, a);

		assertEquals(1, stat(a, "Kills"));
		assertEquals(10, stat(a, "Tokens"));
		assertEquals(1, a.getLevel());
		assertEquals(1, stat(b, "Tode"));
		assertEquals(0, stat(b, "Tokens"));
		// The respawn to the spawn height of 101 happens on the next tick.
		server.tick(1);
		assertEquals(101, b.getLocation().getY());
		server.move(b, 0.5, 99, 0.5);
		assertEquals(Material.STICK, b.getInventory().getItem(0).getType());

		// Now Bob kills Alice, and her tokens drop from 10 to 5.
		server.kill(a, b);
		assertEquals(5, stat(a, "Tokens"));

		// every query and update closes its statement
		JdbcConnection verbindung = ((Connection) statisch("me.Knockout.MySQL.MySQL", "con")).unwrap(JdbcConnection.class);
		// Polls for up to about three seconds until no statement is left open.
		for (int i = 0; i < 300 && verbindung.getActiveStatementCount() != 0; i++) {
			Thread.sleep(10);
		}
		assertEquals(0, verbindung.getActiveStatementCount());
	}

	@Test
	void killstreakVonDreiGibtBonus() throws Exception {
		starte();
		Player a = spieler("Alice", false);
		Player b = spieler("Bob", false);
		// Level 2 before this kill makes it a streak of 3: 10 tokens plus a bonus of 5 make 15,
		// and the streak broadcast reaches Bob too.
		a.setLevel(2);

		server.kill(b, a);

		assertEquals(15, stat(a, "Tokens"));
		assertTrue(b.getMessages().contains("§8┃ §bKnockout §8┃ Alice §7hat eine §eKillstreak §7von §a3 §7erreicht!"));
	}

	@Test
	void todOhneKillerUndSturzZaehlenNurDenTod() throws Exception {
		starte();
		Player b = spieler("Bob", false);

		server.kill(b, null);
		server.tick(1);
		// After a death without a killer and its respawn, a fall to Y 50 counts as a second death,
		// and neither one adds kills or tokens.
		server.move(b, 0.5, 50, 0.5);
		server.tick(1);

		assertEquals(2, stat(b, "Tode"));
		assertEquals(0, stat(b, "Kills"));
		assertEquals(0, stat(b, "Tokens"));
		assertEquals(101, b.getLocation().getY());
	}
}
