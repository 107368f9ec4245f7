// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public int getSize() {
		return contents.length;
	}
	public ItemStack getItem(int slot) {
		return contents[slot];
	}
	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}
	public ItemStack[] getContents() {
		return contents.clone();
	}
	public void clear() {
		Arrays.fill(contents, null);
	}
}
