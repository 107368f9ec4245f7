/*
 * Runs the kit-selection menu as a shop that buys kits and picks which kit a player uses. The
 * display name of the clicked item chooses a branch. For each of the seven paid kits, the branch
 * reads an ownership flag from Kits.yml under the player's UUID. If the flag is false, it checks
 * the token balance from StatisticMySQL against that kit's price field, sets the flag, deducts the
 * tokens and writes the file. If the flag is true, it stores the kit's number in the shared
 * Move_EVENT.Kits map, keyed by player. The Standard item removes the player's entry instead.
 */
package me.Knockout.Listeners;

import java.io.File;
import java.io.IOException;

import me.Knockout.Main.Main;
import me.Knockout.MySQL.StatisticMySQL;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Shop_EVENT implements Listener
{
	/**
	 * Token prices, one per paid kit. Each one is both the minimum balance needed and the amount
	 * removed on purchase. For example, buying Rabbit needs at least 1600 tokens, and a balance of
	 * exactly 1600 ends at 0.
	 */
	private int Rabbit = 1600;
	private int Angler = 1800;
	private int Spinne = 2200;
	private int Schneeman = 2400;
	private int Enderman = 3100;
	private int Bauarbeiter = 3500;
	private int Extrem = 4100;
	
	@EventHandler
	public void on(InventoryClickEvent e)
	{
		// The clicker is cast to Player to reach sounds, messages and the UUID that keys both
		// Kits.yml and the token table.
		Player p = (Player)e.getWhoClicked();
		// Clicks that carry no item (outside the window) or air (an empty slot, which has no item
		// meta) do nothing here, and the menu click is not cancelled.
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR)
			{
				// Kits.yml is read again from disk on every click with an item. A purchase saved
				// on one click is therefore seen as owned on the next click.
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
				// The title is compared ignoring case but including its colour codes, so only this
				// menu's clicks reach the branches below.
				if(e.getClickedInventory().getTitle().equalsIgnoreCase("§bKnockout §8§l- §7Kitauswahl"))
					{
						// Cancelling keeps items from being taken out of the menu. It applies to
						// every item in this menu, even ones whose names match no branch.
						e.setCancelled(true);
						// Standard costs nothing and sends no message. It clears the player's
						// entry, so the default kit is represented by having no number in
						// Move_EVENT.Kits.
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bStandard §7Kit"))
						{
							p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
							if(Move_EVENT.Kits.containsKey(p))
								{
									Move_EVENT.Kits.remove(p);
								}
						}
						else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Rabbit §7Kit"))
						{
							// getBoolean yields false for a missing path, so a player with no
							// section in Kits.yml counts as not owning the kit. The path nests
							// each kit name under the UUID string.
							if(!cfg.getBoolean(p.getUniqueId() + ".Rabbit"))
								{
									// For example, 1599 tokens fails this check and gets only the
									// no-points message, while 1600 passes.
									if(StatisticMySQL.getTokens(p.getUniqueId().toString()) >= Rabbit)
										{
											// Buying only records ownership and does not select
											// the kit. A second click finds the flag true and
											// takes the selection branch.
											cfg.set(p.getUniqueId() + ".Rabbit", true);
											p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 20, 1);
											p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aRabbit §7erfolgreich gekauft§8.");
											// The deduction goes through StatisticMySQL after the
											// flag is set in memory and before the file is
											// written.
											StatisticMySQL.removeTokens(p.getUniqueId().toString(), Rabbit);
											try 
											{
												// The save writes back the whole configuration as
												// loaded at the start of this click, including other
												// players' entries.
												cfg.save(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
											} catch (IOException e2) {}
										}
									else
										{
											// The failure path plays no sound and changes neither
											// the file nor the selection.
											p.sendMessage(Main.getPlugin().getNoPunkte());
										}
								}
							else
								{
									// An owned kit is selected on each click, with a click sound
									// and a confirmation message.
									p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
									p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aRabbit §7erfolgreich ausgewählt§8.");
									if(Move_EVENT.Kits.containsKey(p))
									{
										Move_EVENT.Kits.remove(p);
									}
									// Kit numbers follow the menu order: Rabbit 1, Angler 2,
									// Spinnen 3, Schneeman 4, Enderman 5, Bauarbeiter 6, Extrem 7.
									// Since put replaces any earlier entry, the map holds at most
									// one number per player.
									Move_EVENT.Kits.put(p, 1);
								}
						}
						else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Angler §7Kit"))
						{
							// Angler follows the same buy-or-select pattern at 1800 tokens and
							// stores kit number 2 when selected.
							if(!cfg.getBoolean(p.getUniqueId() + ".Angler"))
								{
									if(StatisticMySQL.getTokens(p.getUniqueId().toString()) >= Angler)
										{
											cfg.set(p.getUniqueId() + ".Angler", true);
											p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 20, 1);
											p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aAngler §7erfolgreich gekauft§8.");
											StatisticMySQL.removeTokens(p.getUniqueId().toString(), Angler);
											try 
											{
												cfg.save(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
											} catch (IOException e2) {}
										}
									else
										{
											p.sendMessage(Main.getPlugin().getNoPunkte());
										}
								}
							else
								{
									p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
									p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aAngler §7erfolgreich ausgewählt§8.");
									if(Move_EVENT.Kits.containsKey(p))
									{
										Move_EVENT.Kits.remove(p);
									}
									Move_EVENT.Kits.put(p, 2);
								}
						}
						else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Spinnen §7Kit"))
						{
							// The item name here is "Spinnen", while the config key and messages
							// use "Spinne". Changing one of them alone would split the match from
							// the stored flag.
							if(!cfg.getBoolean(p.getUniqueId() + ".Spinne"))
								{
									if(StatisticMySQL.getTokens(p.getUniqueId().toString()) >= Spinne)
										{
											cfg.set(p.getUniqueId() + ".Spinne", true);
											p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 20, 1);
											p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aSpinne §7erfolgreich gekauft§8.");
											StatisticMySQL.removeTokens(p.getUniqueId().toString(), Spinne);
											try 
											{
												cfg.save(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
											} catch (IOException e2) {}
										}
									else
										{
											p.sendMessage(Main.getPlugin().getNoPunkte());
										}
								}
							else
								{
									p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
									p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aSpinne §7erfolgreich ausgewählt§8.");
									if(Move_EVENT.Kits.containsKey(p))
									{
										Move_EVENT.Kits.remove(p);
									}
									// Spinne is stored as kit number 3.
									Move_EVENT.Kits.put(p, 3);
								}
						}
						else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Schneeman §7Kit"))
						{
							// Schneeman costs 2400 tokens and maps to kit number 4.
							if(!cfg.getBoolean(p.getUniqueId() + ".Schneeman"))
								{
									if(StatisticMySQL.getTokens(p.getUniqueId().toString()) >= Schneeman)
										{
											cfg.set(p.getUniqueId() + ".Schneeman", true);
											p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 20, 1);
											p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aSchneeman §7erfolgreich gekauft§8.");
											StatisticMySQL.removeTokens(p.getUniqueId().toString(), Schneeman);
											try 
											{
												cfg.save(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
											} catch (IOException e2) {}
										}
									else
										{
											p.sendMessage(Main.getPlugin().getNoPunkte());
										}
								}
							else
								{
									p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
									p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aSchneeman §7erfolgreich ausgewählt§8.");
									if(Move_EVENT.Kits.containsKey(p))
									{
										Move_EVENT.Kits.remove(p);
									}
									Move_EVENT.Kits.put(p, 4);
								}
						}
						else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Enderman §7Kit"))
						{
							// Enderman costs 3100 tokens and maps to kit number 5.
							if(!cfg.getBoolean(p.getUniqueId() + ".Enderman"))
								{
									if(StatisticMySQL.getTokens(p.getUniqueId().toString()) >= Enderman)
										{
											cfg.set(p.getUniqueId() + ".Enderman", true);
											p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 20, 1);
											p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aEnderman §7erfolgreich gekauft§8.");
											StatisticMySQL.removeTokens(p.getUniqueId().toString(), Enderman);
											try 
											{
												cfg.save(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
											} catch (IOException e2) {}
										}
									else
										{
											p.sendMessage(Main.getPlugin().getNoPunkte());
										}
								}
							else
								{
									p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
									p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aEnderman §7erfolgreich ausgewählt§8.");
									if(Move_EVENT.Kits.containsKey(p))
									{
										Move_EVENT.Kits.remove(p);
									}
									Move_EVENT.Kits.put(p, 5);
								}
						}
						else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Bauarbeiter §7Kit"))
						{
							// Bauarbeiter costs 3500 tokens and maps to kit number 6.
							if(!cfg.getBoolean(p.getUniqueId() + ".Bauarbeiter"))
								{
									if(StatisticMySQL.getTokens(p.getUniqueId().toString()) >= Bauarbeiter)
										{
											cfg.set(p.getUniqueId() + ".Bauarbeiter", true);
											p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 20, 1);
											p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aBauarbeiter §7erfolgreich gekauft§8.");
											StatisticMySQL.removeTokens(p.getUniqueId().toString(), Bauarbeiter);
											try 
											{
												cfg.save(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
											} catch (IOException e2) {}
										}
									else
										{
											p.sendMessage(Main.getPlugin().getNoPunkte());
										}
								}
							else
								{
									p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
									p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aBauarbeiter §7erfolgreich ausgewählt§8.");
									if(Move_EVENT.Kits.containsKey(p))
									{
										Move_EVENT.Kits.remove(p);
									}
									Move_EVENT.Kits.put(p, 6);
								}
						}
						else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Extrem §7Kit"))
						{
							// Extrem is the most expensive kit at 4100 tokens and the last branch,
							// mapping to number 7. A name that matches no branch leaves the click
							// cancelled with no other effect.
							if(!cfg.getBoolean(p.getUniqueId() + ".Extrem"))
								{
									if(StatisticMySQL.getTokens(p.getUniqueId().toString()) >= Extrem)
										{
											cfg.set(p.getUniqueId() + ".Extrem", true);
											p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 20, 1);
											p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aExtrem §7erfolgreich gekauft§8.");
											StatisticMySQL.removeTokens(p.getUniqueId().toString(), Extrem);
											try 
											{
												cfg.save(new File(Main.getPlugin().getDataFolder(), "Kits.yml"));
											} catch (IOException e2) {}
										}
									else
										{
											p.sendMessage(Main.getPlugin().getNoPunkte());
										}
								}
							else
								{
									p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
									p.sendMessage(Main.getPlugin().getPrefix() + "§7Du hast das Kit §aExtrem §7erfolgreich ausgewählt§8.");
									if(Move_EVENT.Kits.containsKey(p))
									{
										Move_EVENT.Kits.remove(p);
									}
									// This put is the last write to the shared map from this
									// listener. Any reader of Move_EVENT.Kits sees 7 for Extrem.
									Move_EVENT.Kits.put(p, 7);
								}
						}
					}
			}
	}
}
