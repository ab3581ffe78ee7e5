// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player who;
	private final ItemStack item;
	private boolean cancelled;

	public InventoryClickEvent(Player who, int slot) {
		this.who = who;
		this.item = who.open.getItem(slot);
	}

	public Player getWhoClicked() { return who; }
	/**
	 * Unlike Bukkit, this reads whichever menu the player has open at the time of the call.
	 */
	public Inventory getInventory() { return who.open; }
	public ItemStack getCurrentItem() { return item; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
