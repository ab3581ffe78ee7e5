// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (FileInputStream in = new FileInputStream(file)) {
				// An empty file leaves values null in this stub, whereas Bukkit yields an empty
				// configuration.
				cfg.values = new Yaml().load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cfg;
	}
}
