// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Scoreboard {

	private final Map<String, Objective> objectives = new ConcurrentHashMap<>();
	private final Map<String, Team> teams = new ConcurrentHashMap<>();

	/**
	 * The criteria argument is ignored and the name's length goes unchecked in this stub, unlike
	 * Bukkit 1.8, which rejects a name longer than 16 characters.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Objective objective = new Objective(name);
		objectives.put(name, objective);
		return objective;
	}
	public Objective getObjective(String name) {
		return objectives.get(name);
	}
	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team team = new Team();
		teams.put(name, team);
		return team;
	}
	public Team getTeam(String name) {
		return teams.get(name);
	}
	/** What the sidebar shows: its title, then each entry with its team's suffix, highest score first. */
	public List<String> getSidebar() {
		List<String> lines = new ArrayList<>();
		for (Objective objective : objectives.values()) {
			if (objective.getDisplaySlot() == DisplaySlot.SIDEBAR) {
				lines.add(objective.getDisplayName());
				List<Map.Entry<String, Score>> scores = new ArrayList<>(objective.getScores().entrySet());
				scores.sort((a, b) -> b.getValue().getScore() - a.getValue().getScore());
				for (Map.Entry<String, Score> score : scores) {
					String line = score.getKey();
					for (Team team : teams.values()) {
						if (team.hasEntry(score.getKey())) {
							line += team.getSuffix();
						}
					}
					lines.add(line);
				}
			}
		}
		return lines;
	}
}
