/*
 * Checks the scoreboard teams whose suffixes show a player's tokens, the time left until the map
 * change and the current map, and also the formatting of that time on its own. The live test waits
 * for suffix values with warteAuf, because the updates arrive off the ticking thread.
 */
package me.Knockout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import me.Knockout.Manager.MapManager;
import me.Knockout.Manager.ScoreBoardManager;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SidebarTest extends ServerTest {

	@Test
	void sidebarZeigtTokensZeitUndMap() throws Exception {
		starte(KONFIG, null);
		Player a = spieler("Alice", true);
		// Alice's kill of Bob gives her the 10 tokens checked below.
		server.kill(spieler("Bob", false), a);
		server.dispatch(a, "/knockout setSpawn Wald");

		// the map timer's updates run on a pool: let the earlier ones end before the one that counts
		server.tick(78);
		Thread.sleep(300);
		// With the two ticks from spieler, 2 + 78 + 20 = 100 ticks, or 5 seconds, have passed, so
		// 300 seconds count down to 04:55.
		server.tick(20);
		warteAuf("§8● §a10", a, "Tokens");
		warteAuf("§8● §b04:55", a, "Mapchange");
		// Bob's join gave Alice a new board: only the two boards in use stay
		Map<?, ?> boards = (Map<?, ?>) statisch("me.Knockout.Manager.ScoreBoardManager", "Boards");
		for (int i = 0; i < 300 && boards.size() != 2; i++) {
			Thread.sleep(10);
		}
		assertEquals(2, boards.size());

		server.tick(5881);
		Thread.sleep(300);
		server.tick(20);
		// After the map change, the map shown is Wald, the one setSpawn added, and the countdown
		// has started again.
		warteAuf("§8● §eWald", a, "Map");
		warteAuf("§8● §b04:59", a, "Mapchange");
	}

	private void warteAuf(String suffix, Player p, String team) throws InterruptedException {
		// Polls for up to 300 × 10 ms, about three seconds; the assert after it fails with the
		// value last seen.
		for (int i = 0; i < 300 && !suffix.equals(p.getScoreboard().getTeam(team).getSuffix()); i++) {
			Thread.sleep(10);
		}
		assertEquals(suffix, p.getScoreboard().getTeam(team).getSuffix());
	}

	@Test
	void zeitBisZumMapwechsel() {
		// Seconds show as mm:ss, for example 125 as 02:05, and zero or less shows Vorbei.
		int[] sekunden = { 300, 150, 125, 70, 61, 59, 10, 9, 1, 0, -1 };
		String[] anzeige = { "05:00", "02:30", "02:05", "01:10", "01:01", "00:59", "00:10", "00:09", "00:01", "Vorbei", "Vorbei" };
		for (int i = 0; i < sekunden.length; i++) {
			MapManager.setMapchangeSekunden(sekunden[i]);
			assertEquals(anzeige[i], ScoreBoardManager.getTime(), sekunden[i] + " s");
		}
	}
}
