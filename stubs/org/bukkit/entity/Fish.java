// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.entity;

import org.bukkit.Location;

/** A fishing hook. */
public class Fish {

	private final Location location;

	public Fish(Location location) {
		this.location = location.clone();
	}
	public Location getLocation() {
		return location.clone();
	}
}
