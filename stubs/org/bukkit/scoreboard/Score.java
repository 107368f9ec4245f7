// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.scoreboard;

public class Score {

	private volatile int score;

	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
}
