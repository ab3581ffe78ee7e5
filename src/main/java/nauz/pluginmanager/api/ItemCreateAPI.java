/*
 * Builds a Bukkit item stack from a numeric type id, data value and amount, and writes the display
 * name back onto it through its meta.
 */
package nauz.pluginmanager.api;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreateAPI {

	public static ItemStack create(int id, int data, int amount, String displayName) {
		ItemStack item = new ItemStack(id, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		item.setItemMeta(meta);
		return item;
	}

}
