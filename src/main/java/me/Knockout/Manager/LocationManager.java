/*
 * Stores and reads locations in the plugin config as a world name plus X, Y and Z under a key
 * prefix, with Yaw and Pitch added when Extra is set.
 */
package me.Knockout.Manager;

import me.Knockout.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class LocationManager {

	public static Location getLocation(String Name, boolean Extra){
		Location loc = null;
		
		World World = Bukkit.getWorld(Main.getPlugin().getConfig().getString(Name + ".World"));
		double X = Main.getPlugin().getConfig().getDouble(Name + ".X");
		double Y = Main.getPlugin().getConfig().getDouble(Name + ".Y");
		double Z = Main.getPlugin().getConfig().getDouble(Name + ".Z");
		
		double Yaw = 0;
		double Pitch = 0;
		
		// Pitch is read only when Yaw exists. Without Yaw both stay 0, and they are applied only
		// when Extra is true.
		if(Main.getPlugin().getConfig().contains(Name + ".Yaw")){
			Yaw = Main.getPlugin().getConfig().getDouble(Name + ".Yaw");
			Pitch = Main.getPlugin().getConfig().getDouble(Name + ".Pitch");
		}
		
		loc = new Location(World, X, Y, Z);
		
		if(Extra){
			loc.setYaw((float)Yaw);
			loc.setPitch((float)Pitch);
		}
		
		return loc;
	}
	
	public static void setLocation(Location loc, String Name, boolean Extra){
		Main.getPlugin().getConfig().set(Name + ".World", loc.getWorld().getName());
		Main.getPlugin().getConfig().set(Name + ".X", loc.getX());
		Main.getPlugin().getConfig().set(Name + ".Y", loc.getY());
		Main.getPlugin().getConfig().set(Name + ".Z", loc.getZ());
		
		// Without Extra, Yaw and Pitch keys already stored under this name are left as they were.
		// Every call saves the config to disk.
		if(Extra){
			Main.getPlugin().getConfig().set(Name + ".Yaw", loc.getYaw());
			Main.getPlugin().getConfig().set(Name + ".Pitch", loc.getPitch());
		}
		
		Main.getPlugin().saveConfig();
	}
}
