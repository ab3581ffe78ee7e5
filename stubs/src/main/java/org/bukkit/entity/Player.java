// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	public final List<String> permissions = new ArrayList<>(), messages = new ArrayList<>();
	public Inventory open;
	public Sound sound;

	public boolean hasPermission(String node) { return permissions.contains(node); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("chat: " + message);
	}

	public void openInventory(Inventory menu) { System.out.println("menu: " + (open = menu)); }
	public Object getLocation() { return null; }

	/**
	 * Location, volume and pitch are ignored here and getLocation gives null, unlike Bukkit.
	 */
	public void playSound(Object location, Sound sound, float volume, float pitch) {
		System.out.println("sound: " + (this.sound = sound));
	}
}
