/*
 * Toggles a player's build mode on the /Build command: a shared static list records who is in
 * build mode, joining it switches the player to creative and leaving it switches back to survival.
 * Only players holding "Knockout.Build" may toggle, and console senders get the no-player message
 * instead.
 */
package me.Knockout.Commands;

import java.util.ArrayList;

import me.Knockout.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Build_CMD 
implements CommandExecutor{

	/**
	 * Being in this list is the build-mode flag; the contains check before add keeps each player
	 * in it at most once.
	 */
	private static ArrayList <Player> Buildmode = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender,final Command cmd,String label,final String[] args) {		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("Knockout.Build")) {
			if (args.length == 0) {
				// The player's membership decides the direction of the toggle, so two calls in a
				// row return the player to survival.
				if (getBuildmode().contains(p)) {
					getBuildmode().remove(p);
					p.sendMessage(Main.getPlugin().getPrefix() + "§7Buildmodus §cdeaktiviert§8.");
					p.setGameMode(GameMode.SURVIVAL);
				}else {
					getBuildmode().add(p);
					p.sendMessage(Main.getPlugin().getPrefix() + "§7Buildmodus §aaktiviert§8.");
					p.setGameMode(GameMode.CREATIVE);
				}
			}else {
				// Any argument at all is rejected, and the usage hint is shown instead.
				p.sendMessage(Main.getPlugin().getPrefix() + "§c" + "/Build");
			}
			}else {
				p.sendMessage(Main.getPlugin().getNoPermission());
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(Main.getPlugin().getNoPlayer());
		}
		// Returning true in every case stops Bukkit from printing the command's usage text on top
		// of these messages.
		return true;
	}
	public static ArrayList<Player> getBuildmode() {
		return Buildmode;
	}
}
