package me.Knockout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SpielTest extends ServerTest {

	@Test
	void schleimballSchicktInDieLobby() throws Exception {
		starte();
		Player p = spieler("Alice", false);

		assertEquals(Material.SLIME_BALL, p.getInventory().getItem(8).getType());
		server.use(p, 8);

		assertEquals(Arrays.asList("Alice Connect Lobby"), server.getProxy().getRequests());
	}
}
