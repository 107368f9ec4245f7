/*
 * Starts the plug-in with no config.yml or Maps.yml written and checks what enabling sets up:
 * executors for three commands, six listeners, the bundled config copied out byte for byte, both
 * database tables and an open connection with scheduled tasks. After that, stopping must leave no
 * pending tasks and a closed connection.
 */
package me.Knockout;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class PluginTest extends ServerTest {

	@Test
	void aktivierenUndDeaktivieren() throws Exception {
		// With both texts null, schreibe writes no file and the plug-in starts from its defaults.
		JavaPlugin plugin = starte(null, null).getPlugin();

		for (String befehl : new String[] { "build", "knockout", "stats" }) {
			assertNotNull(plugin.getCommand(befehl).getExecutor(), befehl);
		}
		// A TreeSet sorts the class names, so the string comparison does not depend on the order
		// of registration.
		Set<String> listener = new TreeSet<>();
		for (Listener l : server.getPluginManager().getListeners()) {
			listener.add(l.getClass().getSimpleName());
		}
		assertEquals("[Death_EVENT, Items_EVENT, Join_EVENT, Move_EVENT, Serverlist_EVENT, Shop_EVENT]", listener.toString());
		try (InputStream gebuendelt = getClass().getResourceAsStream("/config.yml")) {
			assertArrayEquals(gebuendelt.readAllBytes(), Files.readAllBytes(datei("config.yml").toPath()));
		}
		// Without the test config the tables land in the schema Knockout, which starte creates
		// beforehand.
		assertEquals(2, sql("SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA='Knockout'"
				+ " AND TABLE_NAME IN ('Statistic', 'PlayerData')"));
		// The class comes from the plug-in's own class loader, whose static con is the one the
		// plug-in uses.
		Connection verbindung = (Connection) plugin.getClass().getClassLoader().loadClass("me.Knockout.MySQL.MySQL")
				.getField("con").get(null);
		assertTrue(!server.getScheduler().getPendingTasks().isEmpty() && !verbindung.isClosed());

		server.stop();

		assertTrue(server.getScheduler().getPendingTasks().isEmpty());
		assertTrue(verbindung.isClosed());
		assertNull(plugin.getCommand("nichtda"));
	}
}
