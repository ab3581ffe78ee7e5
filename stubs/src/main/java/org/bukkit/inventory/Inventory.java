// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * A class built directly here; Bukkit's Inventory is an interface.
 */
public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() { return title; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	@Override
	public String toString() { return title + " " + Arrays.toString(items); }
}
