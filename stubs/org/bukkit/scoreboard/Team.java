// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.scoreboard;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Team {

	private final Set<String> entries = new CopyOnWriteArraySet<>();
	private volatile String suffix = "";

	public String getSuffix() {
		return suffix;
	}
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	public void addEntry(String entry) {
		entries.add(entry);
	}
	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}
}
