// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads one plug-in (a jar, or a folder of classes) with its own classes, so each load starts with fresh static
 * state; the server's API (org.bukkit) and the libraries come from the server.
 */
public class PluginClassLoader extends URLClassLoader {

	private final JavaPlugin plugin;

	public PluginClassLoader(File file, File pluginsFolder) throws Exception {
		super(new URL[] { file.toURI().toURL() }, PluginClassLoader.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IOException(file + " holds no plugin.yml");
			}
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
	}
	public JavaPlugin getPlugin() {
		return plugin;
	}
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null && !name.startsWith("org.bukkit.")) {
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException e) {
					// not the plug-in's own: the server has it
				}
			}
			return loaded != null ? loaded : super.loadClass(name, resolve);
		}
	}
	@Override
	public URL getResource(String name) {
		URL own = findResource(name);
		return own != null ? own : super.getResource(name);
	}
}
