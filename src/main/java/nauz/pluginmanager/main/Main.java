/*
 * Entry point of the plugin. It publishes itself in the static main so that the other classes can
 * read the loaded config strings, loads the config, and registers the click listener and the pm
 * executor 20 server ticks later.
 */
package nauz.pluginmanager.main;

import nauz.pluginmanager.commands.Pm;
import nauz.pluginmanager.listener.InventoryClick;
import nauz.pluginmanager.manager.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main main;
	public FileManager fm;
	/**
	 * These fields are filled by FileManager.loadConfig and read by Pm and InventoryClick.
	 */
	public String prefix, permission, disabledmsg, enabledmsg, allreadydone;
	@Override
	public void onEnable() {
		// This must precede loadConfig, which writes into Main.main.
		main = this;
		fm = new FileManager();
		fm.loadConfig();
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			
			@Override
			public void run() {
				Main.main.register();
			}
		}, 20);
	}
	
	
	@Override
	public void onDisable() {
		
	}
	
	public void register() {
		Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
		getCommand("pm").setExecutor(new Pm());
	}
}
