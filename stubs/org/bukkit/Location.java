// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit;

public class Location implements Cloneable {

	private World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld() {
		return world;
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getZ() {
		return z;
	}
	public void setY(double y) {
		this.y = y;
	}
	public float getYaw() {
		return yaw;
	}
	public float getPitch() {
		return pitch;
	}
	public void setYaw(float yaw) {
		this.yaw = yaw;
	}
	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
	public Location subtract(double x, double y, double z) {
		return add(-x, -y, -z);
	}
	public double distance(Location o) {
		// No check that both worlds match, unlike Bukkit, which throws for different worlds.
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
	@Override
	public Location clone() {
		try {
			return (Location) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
	@Override
	public String toString() {
		// A format of its own, not Bukkit's Location{...} text.
		return (world == null ? "?" : world.getName()) + " " + x + " " + y + " " + z + " (" + yaw + "/" + pitch + ")";
	}
}
