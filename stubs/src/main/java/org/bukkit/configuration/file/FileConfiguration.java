// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean value) { copyDefaults = value; }

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	@SuppressWarnings("unchecked")
	private Object get(String path) {
		Map<String, Object> map = values;
		String[] keys = path.split("\\.");
		// Reads here create missing parent sections, whereas Bukkit reads change nothing.
		for (int i = 0; i < keys.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		if (copyDefaults)
			map.putIfAbsent(keys[keys.length - 1], defaults.get(path));
		return map.getOrDefault(keys[keys.length - 1], defaults.get(path));
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return (int) getLong(path); }
	/**
	 * A missing number with no default throws NullPointerException here, whereas Bukkit returns 0.
	 */
	public long getLong(String path) { return ((Number) get(path)).longValue(); }

	public void save(File file) throws IOException {
		defaults.keySet().forEach(this::get);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes(StandardCharsets.UTF_8));
	}
}
