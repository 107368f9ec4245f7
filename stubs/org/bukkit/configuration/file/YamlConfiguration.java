// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file as nested maps; a path is the keys joined by dots. Missing values fall back to the defaults. */
public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();
	private YamlConfiguration defaults;

	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				config.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
	@SuppressWarnings("unchecked")
	public void load(InputStream in) {
		Object loaded = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		// A top level that is not a map gives an empty configuration here, where Bukkit throws
		// InvalidConfigurationException.
		root = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
	}
	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}
	public Options options() {
		return new Options();
	}
	public Object get(String path) {
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}
	private Object find(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	public boolean contains(String path) {
		return get(path) != null;
	}
	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : String.valueOf(value);
	}
	public double getDouble(String path) {
		Object value = get(path);
		// A string such as "1.5" gives 0 here, where Bukkit parses it to 1.5.
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				// Every element is kept, nulls and maps included, where Bukkit keeps only strings
				// and primitive wrappers.
				list.add(String.valueOf(element));
			}
		}
		return list;
	}
	/** Null removes the value. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(map.get(keys[i]) instanceof Map)) {
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) map.get(keys[i]);
		}
		if (value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		}
	}

	public class Options {
		/** true copies every default value that is missing into this configuration. */
		public Options copyDefaults(boolean copy) {
			// Copies once, at this call, where Bukkit keeps a flag and copies the defaults in when
			// values are listed or saved.
			if (copy && defaults != null) {
				copyMissing(defaults.root, "");
			}
			return this;
		}
		@SuppressWarnings("unchecked")
		private void copyMissing(Map<String, Object> from, String prefix) {
			for (Map.Entry<String, Object> entry : from.entrySet()) {
				String path = prefix + entry.getKey();
				if (entry.getValue() instanceof Map) {
					copyMissing((Map<String, Object>) entry.getValue(), path + ".");
				} else if (find(path) == null) {
					set(path, entry.getValue());
				}
			}
		}
	}
}
