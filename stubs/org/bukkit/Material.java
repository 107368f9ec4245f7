// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit;

public enum Material {
	AIR, ARROW, BLAZE_POWDER, BOW, CHEST, DIAMOND_PICKAXE, ENDER_PEARL, FISHING_ROD, LEATHER_BOOTS, LEATHER_CHESTPLATE,
	LEATHER_HELMET, LEATHER_LEGGINGS, RABBIT_FOOT, SANDSTONE, SKULL_ITEM, SLIME_BALL, SNOW_BALL, STAINED_GLASS_PANE,
	STICK, WEB
}
