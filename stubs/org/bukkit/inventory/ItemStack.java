// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/** getItemMeta gives a copy of the meta, and setItemMeta stores a copy. */
public class ItemStack {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}
	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}
	public Material getType() {
		return type;
	}
	public void setType(Material type) {
		this.type = type;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setDurability(short durability) {
		this.durability = durability;
	}
	public MaterialData getData() {
		// Always a plain MaterialData, where Bukkit gives the material's own subclass.
		return new MaterialData((byte) durability);
	}
	public ItemMeta getItemMeta() {
		// Air gets an ItemMeta here, where Bukkit gives null.
		return meta != null ? meta.clone() : ItemMeta.forType(type);
	}
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}
	public Map<Enchantment, Integer> getEnchantments() {
		return getItemMeta().getEnchants();
	}
	@Override
	public String toString() {
		return amount + "x " + type + (durability != 0 ? ":" + durability : "") + (meta != null ? " " + meta : "");
	}
}
