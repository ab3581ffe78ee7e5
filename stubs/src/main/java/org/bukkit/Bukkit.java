// Bukkit API and server stand-in; main is the console.
package org.bukkit;

import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static PluginManager pluginManager;

	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Unlike Bukkit, which returns a separate BukkitScheduler, this stub hands back the
	 * PluginManager, which also queues tasks.
	 */
	public static PluginManager getScheduler() { return pluginManager; }

	public static Inventory createInventory(Object owner, int size, String title) {
		// Bukkit also requires a multiple of 9, while this stub checks only the size cap and the
		// title length.
		if (size > 54 || title.length() > 32)
			throw new IllegalArgumentException(title);
		return new Inventory(size, title);
	}

	public static PluginManager start(String... plainPlugins) throws ReflectiveOperationException {
		PluginManager server = pluginManager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin main = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		main.name = (String) yml.get("name");
		for (Object command : ((Map<?, ?>) yml.get("commands")).keySet())
			main.commands.put((String) command, new Command((String) command));
		server.plugins.put(main.name, main);
		for (String name : plainPlugins) {
			JavaPlugin plain = new JavaPlugin() {
			};
			plain.name = name;
			server.plugins.put(name, plain);
		}
		server.plugins.values().forEach(server::enablePlugin);
		return server;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		PluginManager server = start(args);
		Player player = new Player();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim(), word = line.substring(line.indexOf(' ') + 1);
			if (line.startsWith("click "))
				server.click(player, Integer.parseInt(word));
			else if (line.startsWith("perm "))
				player.permissions.add(word);
			else if (line.startsWith("wait "))
				server.tick(Integer.parseInt(word));
			else if (line.startsWith("/"))
				server.command(player, line);
		}
	}
}
