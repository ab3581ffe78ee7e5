/*
 * Opens a menu for a player who holds the configured permission, with one item per installed
 * plugin. Each item's name is coloured by whether the plugin is enabled, and the menu title must
 * match exactly the title that InventoryClick checks.
 */
package nauz.pluginmanager.commands;

import nauz.pluginmanager.api.ItemCreateAPI;
import nauz.pluginmanager.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Pm implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command c, String label, String[] args) {
		if (s instanceof Player) {
			Player p = (Player) s;
			if (c.getName().equalsIgnoreCase("pm")) {
				if (p.hasPermission(Main.main.permission)) {
					Plugin[] plugins = Bukkit.getPluginManager().getPlugins();
					// Rows are a ninth of the plugin count plus one, capped at six: 20 plugins
					// give 2+1 = 3 rows (27 slots), while 60 give 6 rows, so at most 54 plugins
					// are listed.
					int size = Math.min((plugins.length / 9) + 1, 6);
					Inventory inv = Bukkit.createInventory(null, 9 * size, "§e§lPluginmanager");

					for (int i = 0; i < plugins.length && i < inv.getSize(); i++) {
						Plugin plugin = plugins[i];
						ItemStack item;
						if (Bukkit.getPluginManager().isPluginEnabled(plugin)) {
							// The "§a§l" and "§c§l" name prefixes are the same ones that
							// InventoryClick lists to recognise a plugin item.
							item = ItemCreateAPI.create(351, 2, 1, "§a§l" + plugin.getName());
						} else {
							item = ItemCreateAPI.create(351, 1, 1, "§c§l" + plugin.getName());
						}

						inv.setItem(i, item);
					}
					p.openInventory(inv);
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
				}
			}
		}

		// Returning true in every case means the command's usage text is never shown, even when
		// the sender is not a player or lacks the permission.
		return true;
	}

}
