// Stand-in for the BungeeCord proxy in front of the server: it decodes and prints what a plug-in sends it on the
// "BungeeCord" channel, such as a "Connect" to another server; it moves no one.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BungeeProxy {

	private final List<String> requests = new ArrayList<>();

	public void receive(Player player, String channel, byte[] message) {
		if (!channel.equals("BungeeCord")) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
			String request = in.readUTF();
			if (request.equals("Connect")) {
				request += " " + in.readUTF();
			}
			requests.add(player.getName() + " " + request);
			System.out.println("[BungeeCord] " + player.getName() + ": " + request);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/** "NAME Connect SERVER" for each request received. */
	public List<String> getRequests() {
		return requests;
	}
}
