/*
 * Builder for item stacks. The name, lore and enchantments are staged in fields and written onto
 * the wrapped stack only when getItem runs, while material, amount and durability go straight onto
 * the stack. For leather armor and skulls the meta is taken once in the constructor and kept.
 * setLeatherColor and setOwner change that held meta, and getItem writes it back together with the
 * staged values.
 */
package me.Knockout.Manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemManager {
	
	private ItemStack ItemStack;
	private List<String> list = new ArrayList<>();
	/**
	 * Keyed by enchantment, so adding the same one twice keeps the last level. getItem applies
	 * them with the level limit ignored.
	 */
	private HashMap<Enchantment, Integer> Enchantment = new HashMap<>();
	private String Name;
	
	private LeatherArmorMeta LeatherArmorMeta;
	private SkullMeta SkullItemMeta;
	
	public ItemManager(Material Material, int Anzahl){
		ItemStack = new ItemStack(Material, Anzahl);
		if(isLeather()){
			LeatherArmorMeta = (LeatherArmorMeta) ItemStack.getItemMeta();
		}else if(isSkull()){
			SkullItemMeta = (SkullMeta) ItemStack.getItemMeta();
		}
	}
	public ItemManager(Material m){
		ItemStack = new ItemStack(m);
		if(isLeather()){
			LeatherArmorMeta = (LeatherArmorMeta) ItemStack.getItemMeta();
		}else if(isSkull()){
			// A skull built from the material alone is rebuilt with durability 3 and the amount of
			// the first stack, which is 1.
			ItemStack = new ItemStack(m, getAmount(), (short)3);
			SkullItemMeta = (SkullMeta) ItemStack.getItemMeta();
		}
	}
	public ItemManager(ItemStack is){
		ItemStack = is;
		Name = is.getItemMeta().getDisplayName();
		list = is.getItemMeta().getLore();
		// An item without lore gives null; an empty list keeps addLore and clearLore working.
		if(list == null)
			list = new ArrayList<>();
		if(isLeather()){
			LeatherArmorMeta = (LeatherArmorMeta) ItemStack.getItemMeta();
		}else if(isSkull()){
			SkullItemMeta = (SkullMeta) ItemStack.getItemMeta();
		}
		// Enchantments are copied into the staged map so that getItem applies them again on the
		// meta it writes.
		for(Enchantment e : is.getEnchantments().keySet()){
			addEnchantment(e, is.getEnchantments().get(e));
		}
	}

	public void setName(String Name){
		this.Name = Name;
	}
	public Material getMaterial(){
		return ItemStack.getType();
	}
	public int getAmount(){
		return ItemStack.getAmount();
	}
	
	public void removeLore(){
		list.clear();
	}
	public void addLore(String ...names){
		for(String s : names)
			list.add(s);
	}
	public void addLore(List<String> names){
		for(String s : names)
			list.add(s);
	}
	public void setLore(String ...names){
		clearLore();
		for(String s : names)
			list.add(s);
	}
	/**
	 * Stores the given list itself, so later addLore and clearLore calls change the caller's list
	 * too.
	 */
	public void setLore(List<String> list){
		this.list = list;
	}
	public void clearLore(){
		list.clear();
	}
	public void setMaterial(Material Material){
		ItemStack.setType(Material);
	}
	public void setAmount(int Anzhal){
		ItemStack.setAmount(Anzhal);
	}
	public void setColor(int colorid){
		setData(colorid);
	}
	public void setData(int data){
		ItemStack.setDurability((short)data);
	}
	public byte getData(){
		return ItemStack.getData().getData();
	}	
	public void addEnchantment(Enchantment ench, int level){
		Enchantment.put(ench, level);
	}
	/**
	 * Held leather or skull meta wins, so its color or owner survives. Other items get a fresh
	 * meta from the stack on each call.
	 */
	private ItemMeta getMeta(){
		if(LeatherArmorMeta != null)
			return LeatherArmorMeta;
		if(SkullItemMeta != null){
			return SkullItemMeta;
		}
		return ItemStack.getItemMeta();
	}
	private boolean isSkull(){
		if(getMaterial() == Material.SKULL_ITEM)
			return true;
		return false;
	}
	private boolean isLeather(){
		if(getMaterial() == Material.LEATHER_BOOTS || getMaterial() == Material.LEATHER_CHESTPLATE || getMaterial() == Material.LEATHER_HELMET || getMaterial() == Material.LEATHER_LEGGINGS)
			return true;
		return false;
	}
	public void setOwner(String o){
		if(isSkull())
			SkullItemMeta.setOwner(o);
	}
	public void setLeatherColor(Color c){
		if(isLeather())
			LeatherArmorMeta.setColor(c);
	}
	public void setUnbreakable(boolean Extra)
	{
		 // getItem writes the staged name, lore and enchantments first, so the meta taken here
		 // already holds them when the flag is added and stored.
		 ItemMeta meta = getItem().getItemMeta();
		 meta.spigot().setUnbreakable(Extra);
		 ItemStack.setItemMeta(meta);
	}
	public void setPotion(int id){
		setData(id);
	}
	public ItemStack getItem(){
		ItemMeta meta = getMeta();
		// Example: setName("A") and addLore("x") give a meta with name A and lore [x]. The same
		// stack object is returned on every call.
		meta.setLore(list);
		meta.setDisplayName(Name);
		
		for(Enchantment e : Enchantment.keySet()){
			meta.addEnchant(e, Enchantment.get(e), true);
		}
		
		ItemStack.setItemMeta(meta);
		return ItemStack;
	}
}
