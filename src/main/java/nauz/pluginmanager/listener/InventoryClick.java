/*
 * Drives a two-step menu. A click on a plugin item in the list from the pm command opens a
 * nine-slot menu for that plugin. Its title starts with a marker and holds the plugin's name,
 * which is also stored per player in chosen. A click on Activate or Deactivate there then enables
 * or disables that plugin. Every click in either menu is cancelled, so items cannot be taken out.
 */
package nauz.pluginmanager.listener;

import java.util.ArrayList;
import java.util.WeakHashMap;

import nauz.pluginmanager.api.ItemCreateAPI;
import nauz.pluginmanager.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class InventoryClick implements Listener {
	
	// Each player's chosen plugin, as a title may be cut.
	private final WeakHashMap<Player, String> chosen = new WeakHashMap<>();
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		try {
			Player p = (Player) e.getWhoClicked();

			if (e.getInventory().getName().equals("§e§lPluginmanager")) {
				e.setCancelled(true);
				if (!p.hasPermission(Main.main.permission)) {
					return;
				}

				
				Plugin[] plugins = Bukkit.getPluginManager().getPlugins();
				// Both coloured forms of each plugin name are listed, so a click counts only if
				// the item's name is one that the pm menu could have made.
				ArrayList<String> pluginsnames = new ArrayList<>();
				for (Plugin pl : plugins) {
					pluginsnames.add("§a§l" + pl.getName());
					pluginsnames.add("§c§l" + pl.getName());
				}

				if (pluginsnames.contains(e.getCurrentItem().getItemMeta().getDisplayName())) {
					// The clicked name is kept in the title, cut to the 32 characters a title may hold.
					Inventory inv = Bukkit.createInventory(null, 9, String.format("%.32s", "§a§c§l§r§c§e§r" + e.getCurrentItem().getItemMeta().getDisplayName()));
					String pluginname;
					// Removing both colour prefixes leaves the bare plugin name that the plugin
					// manager looks up.
					pluginname = e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§a§l", "");
					pluginname = pluginname.replaceAll("§c§l", "");
					// The full name is kept here because the title may be cut: the 14-character
					// marker plus the 4-character colour prefix leave only 14 characters of a name
					// within the 32.
					chosen.put(p, pluginname);
					// The slot layout is 2, 4 and 6. The state item shows true or false as it
					// stood when the menu opened and is not refreshed after a change.
					inv.setItem(2, ItemCreateAPI.create(351, 1, 1, "§cDeacivate"));
					inv.setItem(4, ItemCreateAPI.create(339, 0, 1, "§eState: " + Bukkit.getPluginManager().isPluginEnabled(pluginname)));
					inv.setItem(6, ItemCreateAPI.create(351, 2, 1, "§aActivate"));
					p.openInventory(inv);
				}
			} else if (e.getInventory().getName().startsWith("§a§c§l§r§c§e§r")) {
				e.setCancelled(true);
				String pluginname;
				if (!p.hasPermission(Main.main.permission)) {
					return;
				}

				pluginname = e.getInventory().getName().replaceAll("§a§c§l§r§c§e§r", "");
				pluginname = pluginname.replaceAll("§a§l", "");
				// The stored name wins. The name rebuilt from the title is only a fallback:
				// "§a§c§l§r§c§e§r§a§lWorldEdit" loses the marker, then "§a§l", and leaves
				// "WorldEdit".
				pluginname = chosen.getOrDefault(p, pluginname.replaceAll("§c§l", ""));
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§aActivate")) {

					// Enabling happens only if the plugin is currently disabled. Otherwise the
					// player gets the already-done message, and Deactivate mirrors this check.
					if (!Bukkit.getPluginManager().isPluginEnabled(pluginname)) {
						Plugin plugin = Bukkit.getPluginManager().getPlugin(pluginname);
						Bukkit.getPluginManager().enablePlugin(plugin);
						p.sendMessage(Main.main.enabledmsg.replace("%plugin%", pluginname));
					} else {

						p.sendMessage(Main.main.allreadydone);
					}

				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cDeacivate")) {
					if (Bukkit.getPluginManager().isPluginEnabled(pluginname)) {
						Plugin plugin = Bukkit.getPluginManager().getPlugin(pluginname);
						Bukkit.getPluginManager().disablePlugin(plugin);
						p.sendMessage(Main.main.disabledmsg.replace("%plugin%", pluginname));
					} else {

						p.sendMessage(Main.main.allreadydone);
					}

				}
			}
		} catch (Exception e2) {
			
		}
	}
}
