// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says: name, version, main class and the declared commands. */
public class PluginDescriptionFile {

	private final Map<String, Object> values;

	public PluginDescriptionFile(InputStream in) {
		values = new Yaml().load(in);
	}
	public String getName() {
		return String.valueOf(values.get("name"));
	}
	public String getVersion() {
		return String.valueOf(values.get("version"));
	}
	public String getMain() {
		return String.valueOf(values.get("main"));
	}
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		Object commands = values.get("commands");
		return commands == null ? Collections.<String, Object>emptyMap() : (Map<String, Object>) commands;
	}
}
