/*
 * Shows each player a sidebar titled Knockout with spacer lines, a fixed teams line and three live
 * lines: the player's tokens, the time until the map change and the current map name.
 * setScoreboard gives a player an empty board holding the sidebar objective, and createScoreboard
 * must then fill that same board, registering one team per live line and recording the board in
 * the shared map. updateScoreBoard later rewrites only the team suffixes on a pool thread, so the
 * lines change without registering scores again.
 */
package me.Knockout.Manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.Knockout.MySQL.StatisticMySQL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * One scoreboard per player; the map links each board to its owner so the periodic refresh can
 * redraw that player's token count. The refresh runs on a pool thread while joins add boards, so
 * the map is a concurrent one.
 */
public class ScoreBoardManager implements Listener {

	private static Map<Scoreboard, Player> Boards = new ConcurrentHashMap<Scoreboard, Player>();
	/**
	 * Each updateScoreBoard call submits one task here, so the refresh and its database lookups
	 * run off the calling thread.
	 */
	private static ExecutorService Pool = Executors.newCachedThreadPool();

	private static void setScoreboard(Player p) {
		Scoreboard Board = Bukkit.getScoreboardManager().getNewScoreboard();
		Board.registerNewObjective("Board", "Dummy");
		Objective o = Board.getObjective("Board");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.setDisplayName("§b§lKnockout");
		p.setScoreboard(Board);
	}

	public static void updateScoreBoard() {
		Pool.execute(new Runnable() {

			@Override
			public void run() {
				for (Scoreboard Board : Boards.keySet()) {
					Player p = Boards.get(Board);
					// A board that was replaced (every join gives everyone a new one) or whose player
					// left is dropped instead of refreshed; another refresh may have dropped it already.
					if (p == null || !p.isOnline() || p.getScoreboard() != Board) {
						Boards.remove(Board);
						continue;
					}
					// getTokens runs two database queries (an existence check, then the read), so
					// each refresh costs two queries per tracked board.
					Board.getTeam("Tokens").setSuffix("§8● §a" + StatisticMySQL.getTokens(p.getUniqueId().toString()));
					Board.getTeam("Mapchange").setSuffix("§8● §b" + getTime());
					Board.getTeam("Map").setSuffix("§8● §e" + MapManager.getMapname());
				}
			}
		});
	}

	/**
	 * Boards these players held before stay in Boards until a refresh sees they no longer match
	 * the player's current board and drops them.
	 */
	public static void getScoreBoard() {
		for (Player all : Bukkit.getOnlinePlayers()) {
			setScoreboard(all);
			createScoreboard(all);
		}
	}

	public static void createScoreboard(Player p) {
		// Needs setScoreboard first: the Board objective must already exist on this board, and the
		// teams registered below must not.
		Scoreboard Board = p.getScoreboard();
		Objective o = Board.getObjective("Board");

		// The sidebar lists scores from high to low, so 13 is the top line and 1 the bottom; §1 to
		// §5 are distinct color codes that show as blank spacer lines.
		o.getScore("§1").setScore(13);
		o.getScore("§8┃ §7Teams§8:").setScore(12);
		o.getScore("§8● §cverboten").setScore(11);

		o.getScore("§2").setScore(10);
		o.getScore("§8┃ §7Tokens§8:").setScore(9);
		// The shown value is this team's suffix, attached to an entry that is only a color code;
		// each live line needs a different code (AQUA, BLACK, BLUE) so the entries stay distinct.
		Team Tokens = Board.registerNewTeam("Tokens");
		Tokens.setSuffix("§8● §a" + StatisticMySQL.getTokens(p.getUniqueId().toString()));
		Tokens.addEntry(String.valueOf(ChatColor.AQUA));
		o.getScore(String.valueOf(ChatColor.AQUA)).setScore(8);

		o.getScore("§3").setScore(7);
		o.getScore("§8┃ §7Mapchange§8:").setScore(6);
		Team Mapchange = Board.registerNewTeam("Mapchange");
		Mapchange.setSuffix("§8● §b" + getTime());
		Mapchange.addEntry(String.valueOf(ChatColor.BLACK));
		o.getScore(String.valueOf(ChatColor.BLACK)).setScore(5);

		o.getScore("§4").setScore(4);
		o.getScore("§8┃ §7Map§8:").setScore(3);
		Team Map1 = Board.registerNewTeam("Map");
		Map1.setSuffix("§8● §e" + MapManager.getMapname());
		Map1.addEntry(String.valueOf(ChatColor.BLUE));
		o.getScore(String.valueOf(ChatColor.BLUE)).setScore(2);

		o.getScore("§5").setScore(1);

		Boards.put(Board, p);
		p.setScoreboard(Board);
	}

	/**
	 * Splits the seconds from MapManager into minutes and seconds by taking off 60 per minute: 75
	 * gives 01:15, 5 gives 00:05, and 0 or less gives Vorbei.
	 */
	public static String getTime() {
		int Sekunden = MapManager.getMapchangeSekunden();
		int Minuten = 0;

		while (Sekunden >= 60) {
			Sekunden -= 60;
			Minuten++;
		}

		if ((Minuten <= 0) & (Sekunden <= 0)) {
			return "Vorbei";
		} else if ((Minuten == 0) & (Sekunden == 1)) {
			return "00:0" + Sekunden;
		} else if ((Minuten == 0) & (Sekunden > 9)) {
			return "00:" + Sekunden;
		} else if ((Minuten == 0) & (Sekunden < 10)) {
			return "00:0" + Sekunden;
		} else if ((Minuten == 1) & (Sekunden > 9)) {
			return "0" + Minuten + ":" + Sekunden;
		} else if ((Minuten == 1) & (Sekunden < 10)) {
			return "0" + Minuten + ":0" + Sekunden;
		} else if ((Minuten == 1) & (Sekunden == 1)) {
			return "0" + Minuten + ":0" + Sekunden;
		} else if ((Minuten != 1) & (Sekunden > 9)) {
			return "0" + Minuten + ":" + Sekunden;
		} else if ((Minuten != 1) & (Sekunden < 10)) {
			return "0" + Minuten + ":0" + Sekunden;
		} else if ((Minuten != 1) & (Sekunden == 1)) {
			return "0" + Minuten + ":0" + Sekunden;
		} else
			return null;
	}

}
