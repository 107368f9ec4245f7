/*
 * Shows statistics through /Stats for the sender, for a ranked player or for a named player. No
 * argument reads the sender's own UUID, "#<n>" resolves the player at rank n through
 * StatisticMySQL, and any other single argument is treated as a player name resolved through
 * PlayerDataMySQL. Display is left to StatisticMySQL.getStats, and console senders are refused.
 */
package me.Knockout.Commands;

import me.Knockout.Main.Main;
import me.Knockout.MySQL.PlayerDataMySQL;
import me.Knockout.MySQL.StatisticMySQL;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats_CMD 
implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender,final Command cmd,String label,final String[] args) {		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				StatisticMySQL.getStats(p, p.getUniqueId().toString());
			}else if (args.length == 1){
				// A leading "#" switches from name lookup to rank lookup.
				if (args[0].startsWith("#")) {
					try {
						try {
							// "#3" splits into "" and "3", giving rank 3. A bare "#" gives no
							// second part, and "#abc" fails to parse; the catch (Exception) just
							// below handles both and asks for a rank.
							int Rank = Integer.valueOf(args[0].split("#")[1]);
							// A rank is accepted only if it is no greater than the number of rows
							// StatisticMySQL.getAll returns.
							if (Rank <= StatisticMySQL.getAll().size()) {
								String uuid = StatisticMySQL.getUUID(Rank);
								StatisticMySQL.getStats(p, uuid);
							}else {
								p.sendMessage(Main.getPlugin().getPrefix() + "§cDieser Rang existiert nicht!");
							}
						}  catch (Exception ex) {
							p.sendMessage(Main.getPlugin().getPrefix() + "§cBitte gib einen Rang an!");
						}	
					} catch (NumberFormatException ex) {
						p.sendMessage(Main.getPlugin().getPrefix() + "§cBitte benutze #<Rang> um den Rank des Spielers herrauszufinden!");
					}
				}else {
					// Without "#", the argument is taken as a player name and turned into a UUID
					// before the stats are requested.
					String Playername = args[0];
					String uuid = PlayerDataMySQL.getUUID(Playername);
					StatisticMySQL.getStats(p, uuid);
				}
			}else {
				p.sendMessage(Main.getPlugin().getPrefix() + "§7/Stats <§bPlayername§7>");
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(Main.getPlugin().getNoPlayer());
		}
		return true;
	}
}
