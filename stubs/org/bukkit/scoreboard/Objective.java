// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.scoreboard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Objective {

	private volatile String displayName;
	private volatile DisplaySlot displaySlot;
	private final Map<String, Score> scores = new ConcurrentHashMap<>();

	Objective(String name) {
		this.displayName = name;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}
	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}
	/** The score of that entry, made on first use. */
	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, e -> new Score());
	}
	Map<String, Score> getScores() {
		return scores;
	}
}
