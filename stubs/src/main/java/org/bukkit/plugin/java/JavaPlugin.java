// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public String name;
	public boolean enabled;
	public final Map<String, Command> commands = new HashMap<>();

	public String getName() { return name; }
	/**
	 * Reads only this map; Bukkit finds commands declared in plugin.yml.
	 */
	public Command getCommand(String name) { return commands.get(name); }

	public void onEnable() {}
	public void onDisable() {}
}
