// Stand-in for the Minecraft server API (Bukkit/Spigot 1.8): only what Knockout calls, written from its callers.
package org.bukkit.event.player;

import org.bukkit.entity.Fish;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerFishEvent extends PlayerEvent implements Cancellable {

	public enum State {
		FISHING, CAUGHT_FISH, CAUGHT_ENTITY, IN_GROUND, FAILED_ATTEMPT
	}

	private final Fish hook;
	private final State state;

	public PlayerFishEvent(Player player, Fish hook, State state) {
		super(player);
		this.hook = hook;
		this.state = state;
	}
	public Fish getHook() {
		return hook;
	}
	public State getState() {
		return state;
	}
}
