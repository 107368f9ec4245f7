// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/** Display name, lore, enchantments and the unbreakable flag of an item. */
public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private boolean unbreakable;

	/** Leather armour and skulls have their own kind of meta. */
	public static ItemMeta forType(Material type) {
		if (type.name().startsWith("LEATHER_")) {
			return new LeatherArmorMeta();
		}
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String name) {
		displayName = name;
	}
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Any level is stored whatever the flag, and true means only a new enchantment; Bukkit
		// refuses out-of-range levels without the flag and returns true for a changed level too.
		return enchants.put(enchantment, level) == null;
	}
	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<>(enchants);
	}
	public Spigot spigot() {
		return new Spigot();
	}
	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchants = new LinkedHashMap<>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
	@Override
	public String toString() {
		return "'" + displayName + "' lore=" + lore + " enchants=" + enchants + (unbreakable ? " unbreakable" : "");
	}

	public class Spigot {
		public void setUnbreakable(boolean value) {
			unbreakable = value;
		}
		public boolean isUnbreakable() {
			return unbreakable;
		}
	}
}
