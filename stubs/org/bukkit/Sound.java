// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit;

public enum Sound {
	ANVIL_BREAK, CHEST_OPEN, CLICK, LEVEL_UP, SUCCESSFUL_HIT
}
