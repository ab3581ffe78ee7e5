/*
 * Keeps the YAML config at plugins/PluginManager/config.yml, a path relative to the server's
 * working directory. loadConfig adds any missing default keys, saves the file, then copies
 * translated strings into Main's fields. It therefore needs Main.main to be set first.
 */
package nauz.pluginmanager.manager;

import java.io.File;
import java.io.IOException;

import nauz.pluginmanager.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	public File file;
	public FileConfiguration cfg;

	public FileManager() {
		this.file = new File("plugins/PluginManager/config.yml");
		this.cfg = YamlConfiguration.loadConfiguration(file);
	}

	public void register() {
		// With copyDefaults on, saving writes the defaults only for keys the file lacks, so
		// existing values stay as they are.
		cfg.options().copyDefaults(true);

		cfg.addDefault("options.prefix", "&bPluginManager &7>> ");
		cfg.addDefault("options.permission", "plugins.manage");

		cfg.addDefault("messages.disabledplugin", "&cYou disabled '%plugin%'.");
		cfg.addDefault("messages.enabledplugin", "&aYou enabled '%plugin%'.");
		cfg.addDefault("messages.allreadydone", "&cThis action is allready done.");

		saveCfg();
	}

	public void saveCfg() {
		try {
			// A failed write is only printed, so loading goes on with the values held in memory.
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getString(String path) {
		if (cfg.getString(path) != null)
			return cfg.getString(path);
		else
			return "§4§lERROR";
	}

	public int getInt(String path) {
		return cfg.getInt(path);
	}

	public Long getLong(String path) {
		return cfg.getLong(path);
	}

	public void loadConfig() {
		register();

		// '&' colour codes become section-sign codes, and a space is appended. The default
		// "&bPluginManager &7>> " thus becomes "§bPluginManager §7>>  ", ending in two spaces.
		Main.main.prefix = ChatColor.translateAlternateColorCodes('&', getString("options.prefix") + " ");
		
		// The permission node is used as written, with no colour translation.
		Main.main.permission = getString("options.permission");
		// Each message is the prefix followed by the translated text. Its %plugin% placeholder is
		// replaced later by InventoryClick.
		Main.main.disabledmsg = Main.main.prefix + ChatColor.translateAlternateColorCodes('&', getString("messages.disabledplugin") + " ");
		Main.main.enabledmsg = Main.main.prefix + ChatColor.translateAlternateColorCodes('&', getString("messages.enabledplugin") + " ");
		Main.main.allreadydone = Main.main.prefix + ChatColor.translateAlternateColorCodes('&', getString("messages.allreadydone") + " ");

	}

}
