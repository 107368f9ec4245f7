/*
 * Runs the plugin's startup wiring. setup first makes sure the config file exists with its
 * defaults, then copies the MySQL connection settings into static fields of MySQL. It then binds
 * three command names to their executors and registers every Listener class found at the top level
 * of the me.Knockout.Listeners package. Each step reaches the plugin through Main.getPlugin(), so
 * the plugin instance must already be set before setup runs.
 */
package me.Knockout.Main;

import com.google.common.reflect.ClassPath;

import me.Knockout.Commands.Build_CMD;
import me.Knockout.Commands.Knockout_CMD;
import me.Knockout.Commands.Stats_CMD;
import me.Knockout.MySQL.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

public class Florian {
	
	public void setup(){
		
		loadConfig();
		readConfig();
		
		registerCommands();
		registerListeners();
	}
	
	private void registerCommands(){
		// Each command name must be declared in the plugin description, because getCommand yields
		// null for an unknown name.
		Main.getPlugin().getCommand("build").setExecutor(new Build_CMD());
		Main.getPlugin().getCommand("knockout").setExecutor(new Knockout_CMD());
		Main.getPlugin().getCommand("stats").setExecutor(new Stats_CMD());
	}
	
	@SuppressWarnings("unchecked")
	private void registerListeners(){
		PluginManager pm = Bukkit.getServer().getPluginManager();
	    try {
	      for (ClassPath.ClassInfo Ci : ClassPath.from(Main.class.getClassLoader()).getTopLevelClasses("me.Knockout.Listeners")) {
	    	 
	        Class Clazz = Class.forName(Ci.getName());
	        if (Listener.class.isAssignableFrom(Clazz)) {
	          pm.registerEvents((Listener)Clazz.newInstance(), Main.getPlugin());
	        }
	      }
	    }
	    catch (Exception e) {}
	}
	
	private void loadConfig(){
		Main.getPlugin().getConfig().options().copyDefaults(true);
		Main.getPlugin().saveDefaultConfig();
	}
	
	private void readConfig(){
		MySQL.Host = Main.getPlugin().getConfig().getString("MySQL.Host");
		MySQL.Datenbank = Main.getPlugin().getConfig().getString("MySQL.Datenbank");
		MySQL.Port = Main.getPlugin().getConfig().getString("MySQL.Port");
		MySQL.Username = Main.getPlugin().getConfig().getString("MySQL.Username");
		MySQL.Password = Main.getPlugin().getConfig().getString("MySQL.Password");
	}
}
