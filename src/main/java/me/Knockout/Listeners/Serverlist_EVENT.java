/*
 * Shows the current map's name as the server-list message, and leaves the default message when no
 * map name is set.
 */
package me.Knockout.Listeners;

import me.Knockout.Manager.MapManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class Serverlist_EVENT implements Listener{
			
	
	
	@EventHandler
	public void on(ServerListPingEvent e) {
		if (MapManager.getMapname() != null) {
			e.setMotd(MapManager.getMapname());
		}
	}
}
