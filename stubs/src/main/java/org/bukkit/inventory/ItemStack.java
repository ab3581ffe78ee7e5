// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final String type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int id, int amount, short data) { type = id + ":" + data; }
	/**
	 * Returns the stored meta itself, whereas Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	@Override
	public String toString() { return type + " " + meta.getDisplayName(); }
}
