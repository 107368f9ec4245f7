// Stand-in host: the console start of the stand-in server. It starts the server in a folder, loads the plug-in,
// then reads one player action a line from standard input and prints what players and the console receive.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Konsole {

	private static final String ZEILEN = "Zeilen: join NAME | op NAME | NAME /BEFEHL ARGS | console /BEFEHL ARGS"
			+ " | move NAME X Y Z | use NAME SLOT | click NAME SLOT | fish NAME ZUSTAND X Y Z | kill NAME [KILLER]"
			+ " | ping | wait SEKUNDEN | show NAME | stop";

	/**
	 * Arguments: the server folder (server) and the plug-in's jar or classes (target/classes: classes that are on
	 * the class path too are then found once by the plug-in's scan for listeners).
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File(args.length > 0 ? args[0] : "server"));
		server.loadPlugin(new File(args.length > 1 ? args[1] : "target/classes"));
		System.out.println(ZEILEN);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (line.trim().isEmpty()) {
				continue;
			}
			try {
				run(server, line.trim());
			} catch (Exception e) {
				System.out.println("? " + e + "\n" + ZEILEN);
			}
			// Each line takes one tick, as the next packet would on a server.
			server.tick(1);
		}
		server.stop();
		System.exit(0);
	}

	private static void run(Server server, String line) throws InterruptedException {
		String[] w = line.split("\\s+");
		if (w.length > 1 && w[1].startsWith("/")) {
			CommandSender sender = w[0].equals("console") ? server.getConsoleSender() : spieler(server, w[0]);
			server.dispatch(sender, line.substring(w[0].length()).trim());
			return;
		}
		switch (w[0]) {
		case "join":
			server.join(w[1]);
			break;
		case "op":
			spieler(server, w[1]).setOp(true);
			break;
		case "move":
			server.move(spieler(server, w[1]), zahl(w[2]), zahl(w[3]), zahl(w[4]));
			break;
		case "use":
			server.use(spieler(server, w[1]), Integer.parseInt(w[2]));
			break;
		case "click":
			server.click(spieler(server, w[1]), Integer.parseInt(w[2]));
			break;
		case "fish":
			server.fish(spieler(server, w[1]), PlayerFishEvent.State.valueOf(w[2].toUpperCase()), zahl(w[3]),
					zahl(w[4]), zahl(w[5]));
			break;
		case "kill":
			server.kill(spieler(server, w[1]), w.length > 2 ? spieler(server, w[2]) : null);
			break;
		case "ping":
			System.out.println("MOTD: " + server.ping());
			break;
		case "wait":
			// A pause each second, so that the plug-in's own threads keep up as in real time.
			for (int ticks = (int) Math.round(zahl(w[1]) * 20); ticks > 0; ticks -= 20) {
				server.tick(Math.min(ticks, 20));
				Thread.sleep(10);
			}
			break;
		case "show":
			show(spieler(server, w[1]));
			break;
		default:
			System.out.println(ZEILEN);
		}
	}

	private static void show(Player p) {
		System.out.println(p.getName() + ": " + p.getLocation() + ", " + p.getGameMode() + ", Leben " + p.getHealth()
				+ "/" + p.getMaxHealth() + ", Level " + p.getLevel() + ", Geschwindigkeit " + p.getVelocity());
		zeige("Inventar", p.getInventory());
		if (p.getOpenInventory() != null) {
			zeige("Offen: " + p.getOpenInventory().getTitle(), p.getOpenInventory());
		}
		for (PotionEffect effect : p.getActivePotionEffects()) {
			System.out.println("  Effekt: " + effect);
		}
		System.out.println("  Sidebar: " + String.join(" | ", p.getScoreboard().getSidebar()));
	}

	private static void zeige(String titel, Inventory inventory) {
		System.out.println("  " + titel);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				System.out.println("    " + slot + ": " + item);
			}
		}
	}

	private static Player spieler(Server server, String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " ist nicht online");
		}
		return p;
	}

	private static double zahl(String text) {
		return Double.parseDouble(text);
	}
}
