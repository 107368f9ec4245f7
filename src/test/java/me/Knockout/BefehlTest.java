/*
 * Drives the /build, /knockout and /stats commands through the test server and checks the chat
 * lines and game state they leave. Each test calls starte(), joins players with spieler(), whose
 * boolean makes them operator or not, sends command lines with server.dispatch and reads the
 * newest replies with letzte. The stats tests write rows straight into the Statistic table with
 * sql() and read them back with stat(), so they need the local database to be reachable.
 */
package me.Knockout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BefehlTest extends ServerTest {

	/**
	 * Every reply of the plug-in starts with this prefix, so the tests compare whole lines against
	 * PREFIX plus the text.
	 */
	static final String PREFIX = "§8┃ §bKnockout §8┃ ";

	/**
	 * Copies the last anzahl messages, because subList is only a view of the backing list and more
	 * messages would spoil it; knockoutHilfe keeps one such list across a later command. If fewer
	 * than anzahl messages exist, the start index goes negative and subList throws
	 * IndexOutOfBoundsException.
	 */
	static List<String> letzte(Player p, int anzahl) {
		return new ArrayList<>(p.getMessages().subList(p.getMessages().size() - anzahl, p.getMessages().size()));
	}

	@Test
	void build() throws Exception {
		starte();
		Player a = spieler("Alice", true);
		Player b = spieler("Bob", false);

		// For an operator, /build switches between creative and survival on each call.
		server.dispatch(a, "/build");
		assertEquals(GameMode.CREATIVE, a.getGameMode());
		server.dispatch(a, "/build");
		assertEquals(GameMode.SURVIVAL, a.getGameMode());
		// Any argument makes the command answer with its usage and leaves the game mode as it was.
		server.dispatch(a, "/build jetzt");
		assertEquals(PREFIX + "§c/Build", letzte(a));
		assertEquals(GameMode.SURVIVAL, a.getGameMode());
		// Bob is no operator, so he is refused and keeps the adventure mode a join gives him.
		server.dispatch(b, "/build");
		assertEquals(PREFIX + "§cDu hast dafür keine Berechtigung!", letzte(b));
		assertEquals(GameMode.ADVENTURE, b.getGameMode());
		// The console is no Player, so letzte does not fit and its last message is read from its
		// own list.
		server.dispatch(server.getConsoleSender(), "/build");
		List<String> konsole = server.getConsoleSender().getMessages();
		assertEquals(PREFIX + "§cDu bist kein Spieler!", konsole.get(konsole.size() - 1));
	}

	@Test
	void knockoutHilfe() throws Exception {
		starte();
		Player a = spieler("Alice", true);
		Player b = spieler("Bob", false);

		server.dispatch(a, "/knockout");
		// The help is eleven lines, and index 1 holds the title line.
		List<String> hilfe = letzte(a, 11);
		assertEquals("                                   §bKnockout §7v.1.0 §8| §7by §c_Kestrel", hilfe.get(1));
		// An unknown subcommand gets the same eleven help lines again.
		server.dispatch(a, "/Knockout gibtsnicht");
		assertEquals(hilfe, letzte(a, 11));
		server.dispatch(b, "/knockout");
		assertEquals(PREFIX + "§cDu hast dafür keine Berechtigung!", letzte(b));
	}

	@Test
	void setSpawn() throws Exception {
		starte();
		Player a = spieler("Alice", true);
		// From the spawn at 0.5 101 0.5 this moves Alice to 10.5 71 -3.5; the saved spawn below
		// keeps X and Z but has Y 72, one above her feet.
		a.teleport(a.getLocation().add(10, -30, -4));

		server.dispatch(a, "/knockout setSpawn Wald");

		assertEquals(PREFIX + "§7Der Spawn für §aWald §7wurde erfolgreich gesetzt!", letzte(a));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(datei("config.yml"));
		assertEquals("world", config.getString("Game.Knockout.Spawn.Wald.World"));
		assertEquals(Arrays.asList(10.5, 72.0, -3.5), Arrays.asList(config.getDouble("Game.Knockout.Spawn.Wald.X"),
				config.getDouble("Game.Knockout.Spawn.Wald.Y"), config.getDouble("Game.Knockout.Spawn.Wald.Z")));
		// The new map name is appended after Arena in Maps.yml.
		assertEquals(Arrays.asList("Arena", "Wald"),
				YamlConfiguration.loadConfiguration(datei("Maps.yml")).getStringList("Maps"));
		server.dispatch(a, "/knockout setSpawn Wald");
		assertEquals(PREFIX + "§cDie Map existiert bereits!", letzte(a));
		server.dispatch(a, "/knockout setSpawn");
		assertEquals(PREFIX + "§8» §7/Knockout setSpawn <§bMapname§7>", letzte(a));
	}

	@Test
	void resetStats() throws Exception {
		starte();
		Player a = spieler("Alice", true);
		// Bob's death by Alice gives her a kill and tokens, so the reset has non-zero values to
		// clear.
		server.kill(spieler("Bob", false), a);

		server.dispatch(a, "/knockout resetStats Alice");

		assertEquals(PREFIX + "§7Die Stats von §eAlice §7wurden zurückgesetzt!", letzte(a));
		assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(stat(a, "Kills"), stat(a, "Tode"), stat(a, "Tokens")));
		server.dispatch(a, "/knockout resetStats Niemand");
		assertEquals(PREFIX + "§cDieser Spieler existiert nicht!", letzte(a));
	}

	@Test
	void checkmysql() throws Exception {
		starte();
		Player a = spieler("Alice", true);
		server.dispatch(a, "/knockout checkmysql");
		// The status is the first of the two lines checkmysql prints.
		assertEquals("             §2§lœ” §aConnected", letzte(a, 2).get(0));
		server.stop();

		// Port 1 becomes the first key under MySQL, so this time the connection cannot be made.
		starte(KONFIG.replace("MySQL:\n", "MySQL:\n  Port: 1\n"), KARTEN);
		a = spieler("Alice", true);
		server.dispatch(a, "/knockout checkmysql");
		assertEquals("             §4§œ– §aNot Connected", letzte(a, 2).get(0));
		// without MySQL the join still runs to its end, and the stats find nobody
		assertEquals(Material.CHEST, a.getInventory().getItem(4).getType());
		server.dispatch(a, "/stats Alice");
		assertEquals(PREFIX + "§cDieser Spieler existiert nicht!", letzte(a));
		server.dispatch(a, "/stats #1");
		assertEquals(PREFIX + "§cDieser Rang existiert nicht!", letzte(a));
	}

	@Test
	void stats() throws Exception {
		starte();
		Player a = spieler("Alice", false);
		Player b = spieler("Bob", false);
		spieler("Carol", false);
		// Bob gets more tokens but fewer kills than Alice, and Carol keeps zeros, so the ranks
		// below come out Bob 1, Alice 2, Carol 3, in order of tokens.
		sql("UPDATE Statistic SET Kills=7, Tode=3, Tokens=50 WHERE NAME='Alice'");
		sql("UPDATE Statistic SET Kills=2, Tode=1, Tokens=100 WHERE NAME='Bob'");

		server.dispatch(a, "/stats");
		// K/D is kills over deaths: 7/3 shows as 2.33, and Bob's 2/1 as 2.0.
		assertEquals(Arrays.asList(PREFIX + "§7Stats von §aAlice", PREFIX + "§7Ranking§8: §e2", PREFIX + "§7Tokens§8: §e50",
				PREFIX + "§7Kills§8: §e7", PREFIX + "§7Tode§8: §e3", PREFIX + "§7K§8/§7D§8: §e2.33"), letzte(a, 6));
		server.dispatch(a, "/stats Bob");
		assertEquals(Arrays.asList(PREFIX + "§7Stats von §aBob", PREFIX + "§7Ranking§8: §e1"), letzte(a, 6).subList(0, 2));
		assertEquals(PREFIX + "§7K§8/§7D§8: §e2.0", letzte(a));
		// "#n" looks a player up by rank instead of by name.
		server.dispatch(b, "/stats #2");
		assertEquals(PREFIX + "§7Stats von §aAlice", letzte(b, 6).get(0));
		server.dispatch(b, "/stats #3");
		assertEquals(PREFIX + "§7Stats von §aCarol", letzte(b, 6).get(0));

		// With three players, rank 4 does not exist, and a bare "#" has no rank at all.
		server.dispatch(b, "/stats #4");
		assertEquals(PREFIX + "§cDieser Rang existiert nicht!", letzte(b));
		server.dispatch(b, "/stats #");
		assertEquals(PREFIX + "§cBitte gib einen Rang an!", letzte(b));
		server.dispatch(b, "/stats Niemand");
		assertEquals(PREFIX + "§cDieser Spieler existiert nicht!", letzte(b));
		// 6 + 6 + 1 + 1 + 1 makes 15, so Bob received nothing besides his own replies, not even a
		// line for Carol's join after his.
		assertTrue(b.getMessages().size() == 15);
	}
}
