package me.Knockout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as a server does: the stand-in server in a new folder loads it from target/classes (plugin.yml,
 * a class loader of its own) and enables it, against MariaDB on this machine.
 */
abstract class ServerTest {

	/** The test database and a map "Arena" with its spawn at 0.5 101 0.5. */
	static final String KONFIG = "MySQL:\n  Datenbank: KnockoutTest\nGame:\n  Knockout:\n    Spawn:\n      Arena:\n"
			+ "        World: world\n        X: 0.5\n        Y: 101.0\n        Z: 0.5\n        Yaw: 0.0\n        Pitch: 0.0\n";
	static final String KARTEN = "Maps:\n- Arena\n";

	@TempDir
	File ordner;
	Server server;

	/** Empties KnockoutTest, writes config.yml and Maps.yml (where not null) and enables the plug-in. */
	Server starte(String konfig, String karten) throws Exception {
		sql("CREATE DATABASE IF NOT EXISTS Knockout");
		sql("DROP TABLE IF EXISTS KnockoutTest.Statistic, KnockoutTest.PlayerData");
		schreibe("config.yml", konfig);
		schreibe("Maps.yml", karten);
		server = new Server(ordner);
		server.loadPlugin(new File("target/classes"));
		return server;
	}

	Server starte() throws Exception {
		return starte(KONFIG, KARTEN);
	}

	@AfterEach
	void stoppe() {
		if (server != null) {
			server.stop();
		}
	}

	File datei(String name) {
		return new File(ordner, "plugins/Knockout/" + name);
	}

	void schreibe(String name, String text) throws Exception {
		if (text != null) {
			datei(name).getParentFile().mkdirs();
			Files.write(datei(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A player joins and is teleported to the map's spawn on the next tick. */
	Player spieler(String name, boolean op) {
		Player p = server.join(name);
		p.setOp(op);
		server.tick(1);
		return p;
	}

	/** A static field of the plug-in's class, as the plug-in's class loader holds it. */
	Object statisch(String klasse, String feld) throws Exception {
		Field f = server.getPlugin().getClass().getClassLoader().loadClass(klasse).getDeclaredField(feld);
		f.setAccessible(true);
		return f.get(null);
	}

	/** Runs the SQL on KnockoutTest; for a query, the first column of the first row (-1 for none). */
	static int sql(String sql, Object... werte) throws Exception {
		try (Connection c = DriverManager.getConnection(
				"jdbc:mysql://localhost:3306/KnockoutTest?createDatabaseIfNotExist=true", "root", "");
				PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < werte.length; i++) {
				s.setObject(i + 1, werte[i]);
			}
			if (!s.execute()) {
				return -1;
			}
			ResultSet rs = s.getResultSet();
			return rs.next() ? rs.getInt(1) : -1;
		}
	}

	/** A column of the player's row in Statistic. */
	static int stat(Player p, String spalte) throws Exception {
		return sql("SELECT " + spalte + " FROM Statistic WHERE UUID=?", p.getUniqueId().toString());
	}

	static String letzte(Player p) {
		return p.getMessages().get(p.getMessages().size() - 1);
	}
}
