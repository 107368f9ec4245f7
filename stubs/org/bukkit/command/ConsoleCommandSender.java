// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The server console: every permission; what it receives is printed and kept. */
public class ConsoleCommandSender implements CommandSender {

	private final List<String> messages = new ArrayList<>();

	@Override
	public String getName() {
		return "CONSOLE";
	}
	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + getName() + "] " + message);
	}
	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
	public List<String> getMessages() {
		return messages;
	}
}
