/*
 * Handles the /Knockout admin command behind the "Knockout.Help" permission. The first argument
 * selects a subcommand, compared without regard to case. "setspawn" registers a new map at the
 * sender's position, "resetstats" hands a player's name and looked-up UUID to the statistics
 * store, and "checkmysql" reports the database connection. No arguments or an unknown subcommand
 * prints the same help listing, and console senders are refused.
 */
package me.Knockout.Commands;

import me.Knockout.Main.Main;
import me.Knockout.Manager.LocationManager;
import me.Knockout.Manager.MapManager;
import me.Knockout.MySQL.MySQL;
import me.Knockout.MySQL.PlayerDataMySQL;
import me.Knockout.MySQL.StatisticMySQL;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Knockout_CMD 
implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender,final Command cmd,String label,final String[] args) {		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// The permission check covers the help listing as well as every subcommand.
			if (p.hasPermission("Knockout.Help")) {
			if (args.length == 0) {
				p.sendMessage("§8§m-----------------------------------------------------");
				p.sendMessage("                                   §bKnockout §7v." + Main.getPlugin().getDescription().getVersion() + " §8| §7by §c_Kestrel");
				p.sendMessage("                          §7§m---------------------------");
				p.sendMessage("§8» §7/Knockout setSpawn <§bMapname§7>");
				p.sendMessage("                          §7§m---------------------------");
				p.sendMessage("§8» §7/Knockout resetStats <§bPlayername§7>");
				p.sendMessage("                          §7§m---------------------------");
				p.sendMessage("§8» §7/Knockout checkmysql");
				p.sendMessage("§8» §7/build");
				p.sendMessage("");
				p.sendMessage("§8§m-----------------------------------------------------");
			}else if (args[0].equalsIgnoreCase("setspawn")) {
				if (args.length == 1) {
					p.sendMessage(Main.getPlugin().getPrefix() + "§8» §7/Knockout setSpawn <§bMapname§7>");
				}else if (args.length == 2) {
					String Mapname = args[1];
					// Only unknown map names are accepted, so an existing map's spawn cannot be
					// overwritten here. The spawn is stored first, then the name is registered,
					// then the map list is saved.
					if (!MapManager.MapExists(Mapname)) {
						// The spawn is saved one block above the sender, for example a player
						// standing at y=64 stores y=65, under the key "Game.Knockout.Spawn."
						// followed by the map name.
						LocationManager.setLocation(p.getLocation().add(0, 1, 0), "Game.Knockout.Spawn." + args[1], true);
						MapManager.putMapName(Mapname);
						MapManager.saveMaps();
						p.sendMessage(Main.getPlugin().getPrefix() + "§7Der Spawn für §a" + args[1] + " §7wurde erfolgreich gesetzt!");
					}else {
						p.sendMessage(Main.getPlugin().getPrefix() + "§cDie Map existiert bereits!");
					}
				}else {
					p.sendMessage(Main.getPlugin().getPrefix() + "§8» §7/Knockout setSpawn <§bMapname§7>");
				}
			}else if (args[0].equalsIgnoreCase("resetstats")) {
				if (args.length == 1) {
					p.sendMessage(Main.getPlugin().getPrefix() + "§7/Knockout resetStats <§bPlayername§7>");
				}else if (args.length == 2) {
					String Playername = args[1];
					// The name is turned into a UUID through the player-data table. The sender is
					// passed along with the name and UUID so that resetStats can handle the reset
					// and any reply.
					String UUID = PlayerDataMySQL.getUUID(Playername);
						StatisticMySQL.resetStats(p, Playername, UUID);
				}else {
					p.sendMessage(Main.getPlugin().getPrefix() + "§7/Knockout resetStats <§bPlayername§7>");
				}
			}else if (args[0].equalsIgnoreCase("checkmysql")) {
				// checkmysql takes no further arguments; anything extra shows its usage line.
				if(args.length == 1) {
					// The status reflects MySQL.isConnected at the moment of the call and does not
					// try to reconnect.
					if (MySQL.isConnected()) {
						p.sendMessage("§8§m---------------------------------");
						p.sendMessage("                      §3MySQL");
						p.sendMessage("          §7§m------------------");
						p.sendMessage("             §2§lœ” §aConnected");
						p.sendMessage("§8§m---------------------------------");
					}else {
						p.sendMessage("§8§m---------------------------------");
						p.sendMessage("                      §3MySQL");
						p.sendMessage("          §7§m------------------");
						p.sendMessage("             §4§œ– §aNot Connected");
						p.sendMessage("§8§m---------------------------------");
					}
				}else {
					p.sendMessage(Main.getPlugin().getPrefix() + "§8» §7/Knockout checkmysql");
				}
			}else {
				p.sendMessage("§8§m-----------------------------------------------------");
				p.sendMessage("                                   §bKnockout §7v." + Main.getPlugin().getDescription().getVersion() + " §8| §7by §c_Kestrel");
				p.sendMessage("                          §7§m---------------------------");
				p.sendMessage("§8» §7/Knockout setSpawn <§bMapname§7>");
				p.sendMessage("                          §7§m---------------------------");
				p.sendMessage("§8» §7/Knockout resetStats <§bPlayername§7>");
				p.sendMessage("                          §7§m---------------------------");
				p.sendMessage("§8» §7/Knockout checkmysql");
				p.sendMessage("§8» §7/build");
				p.sendMessage("");
				p.sendMessage("§8§m-----------------------------------------------------");
			}
			}else {
				p.sendMessage(Main.getPlugin().getNoPermission());
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(Main.getPlugin().getNoPlayer());
		}
		return true;
	}
}
