// Bukkit API stand-in, also the scheduler.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long now;

	public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public boolean isPluginEnabled(String name) { return plugins.get(name).enabled; }
	public boolean isPluginEnabled(Plugin plugin) { return ((JavaPlugin) plugin).enabled; }

	/**
	 * Bukkit skips plugins that are already enabled, while this stub calls onEnable again.
	 */
	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).enabled = true;
		((JavaPlugin) plugin).onEnable();
	}

	/**
	 * Listeners and queued tasks stay registered here, unlike Bukkit, which removes them on
	 * disable.
	 */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).enabled = false;
		((JavaPlugin) plugin).onDisable();
	}

	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { tasks.put(task, now + delay); }

	public void tick(int ticks) {
		now += ticks;
		new LinkedHashMap<>(tasks).forEach((task, due) -> {
			if (due <= now) {
				tasks.remove(task);
				task.run();
			}
		});
	}

	/**
	 * Runs the command in every enabled plugin that declares it, unlike Bukkit, which dispatches
	 * to one.
	 */
	public void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		for (JavaPlugin plugin : plugins.values()) {
			Command command = plugin.getCommand(words[0]);
			if (plugin.enabled && command != null && command.executor != null)
				command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public InventoryClickEvent click(Player player, int slot) throws ReflectiveOperationException {
		InventoryClickEvent event = new InventoryClickEvent(player, slot);
		for (Listener listener : listeners.keySet())
			for (Method method : listener.getClass().getMethods())
				if (isPluginEnabled(listeners.get(listener)) && method.isAnnotationPresent(EventHandler.class))
					method.invoke(listener, event);
		return event;
	}
}
