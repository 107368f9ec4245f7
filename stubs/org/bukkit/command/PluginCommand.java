// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.command;

/** A command that a plug-in declares in its plugin.yml. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	public CommandExecutor getExecutor() {
		return executor;
	}
}
