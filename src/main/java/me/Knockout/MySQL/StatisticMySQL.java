/*
 * Keeps each player's kills, deaths (Tode) and tokens in the Statistic table, keyed by UUID
 * string, and reports them in chat. Getters return 0 when the player has no row or the query
 * fails, while setters and the add and remove methods do nothing for unknown players. Add and
 * remove read the current value and then write the new total as two separate steps. Rankings come
 * from ordering all rows by tokens, highest first.
 */
package me.Knockout.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import me.Knockout.Main.Main;

import org.bukkit.entity.Player;

public class StatisticMySQL {

	 public static boolean playerExists(String UUID) {
			try {
				ResultSet rs = MySQL.query("SELECT * FROM Statistic WHERE UUID=?", UUID);
				if (rs != null && rs.next()) {
					if (rs.getString("UUID") != null) {
						return true;
					}
				return false;
			}
			} catch (SQLException e) {
				return false;
			}
			return false;
	 }
	 
	 public static void resetStats(Player p, String Name, String UUID) {
		 // Deleting and then reinserting through createPlayer keeps the name but sets all three
		 // counters back to 0.
		 if(playerExists(UUID)) {
			 MySQL.update("DELETE FROM Statistic WHERE UUID=?", UUID);
			 createPlayer(Name, UUID);
			 p.sendMessage(Main.getPlugin().getPrefix() + "§7Die Stats von §e" + Name + " §7wurden zurückgesetzt!");
		 } else {
			 p.sendMessage(Main.getPlugin().getPrefix() + "§cDieser Spieler existiert nicht!");
		 }
	 }
	 
	 public static void createPlayer(String Name, String UUID) {
		 if(MySQL.isConnected()) {
			if(!playerExists(UUID)) {
				// New rows start at zero kills, deaths and tokens; an existing row only gets its
				// name updated.
				MySQL.update("INSERT INTO Statistic(NAME, UUID, Kills, Tode, Tokens) VALUES (?, ?, '0', '0', '0');", Name, UUID);
			} else {
				MySQL.update("UPDATE Statistic SET NAME=? WHERE UUID=?", Name, UUID);
			}
		 }
	 }
	 
	 public static final Integer getKills(String UUID){
		 if(playerExists(UUID)) {
				try {
					ResultSet rs = MySQL.query("SELECT * FROM Statistic WHERE UUID=?", UUID);
					if (rs != null && rs.next()) {
						return rs.getInt("Kills");
					}
				} catch (SQLException e) {
				}
		 }
		return 0;
	 }
	 
	 public static final Integer getTode(String UUID){
		 if(playerExists(UUID)) {
				try {
					ResultSet rs = MySQL.query("SELECT * FROM Statistic WHERE UUID=?", UUID);
					if (rs != null && rs.next()) {
						return rs.getInt("Tode");
					}
				} catch (SQLException e) {
				}
		 }
		return 0;
	 }
	 
	 /**
	  * Each getter first calls playerExists and then queries again, so one read costs two queries;
	  * the scoreboard refresh calls this once per player.
	  */
	 public static final Integer getTokens(String UUID){
		 if(playerExists(UUID)) {
				try {
					ResultSet rs = MySQL.query("SELECT * FROM Statistic WHERE UUID=?", UUID);
					if (rs != null && rs.next()) {
						return rs.getInt("Tokens");
					}
				} catch (SQLException e) {
				}
		 }
		return 0;
	 }
	 
	 public static void setKills(String UUID, Integer Kills) {
		 if(playerExists(UUID)) {
			 MySQL.update("UPDATE Statistic SET Kills='"+Kills+"' WHERE UUID=?", UUID);
		 }
	 }
	 
	 public static void setTode(String UUID, Integer Tode) {
		 if(playerExists(UUID)) {
			 MySQL.update("UPDATE Statistic SET Tode='"+Tode+"' WHERE UUID=?", UUID);
		 }
	 }
	 
	 public static void setTokens(String UUID, Integer Tokens) {
		 if(playerExists(UUID)) {
			 MySQL.update("UPDATE Statistic SET Tokens='"+Tokens+"' WHERE UUID=?", UUID);
		 }
	 }
	 
	 public static void addKills(String UUID, Integer Kills) {
		 if(playerExists(UUID)) {
			setKills(UUID, getKills(UUID)+Kills);
		 }
	 }
	 
	 public static void addTode(String UUID, Integer Tode) {
		 if(playerExists(UUID)) {
			 setTode(UUID, getTode(UUID)+Tode);
		 }
	 }
	 
	 public static void addTokens(String UUID, Integer Tokens) {
		 if(playerExists(UUID)) {
			 setTokens(UUID, getTokens(UUID)+Tokens);
		 }
	 }
	 
	 public static void removeTokens(String UUID, Integer Tokens) {
		 if(playerExists(UUID)) {
			 // No lower bound is applied, so removing 10 tokens from 4 stores -6.
			 setTokens(UUID, getTokens(UUID)-Tokens);
		 }
	 }
	 
	 public static final String getUUID(Integer Rank){	
		 try {
		// Rank is 1-based while the LIMIT offset is 0-based: rank 3 skips the two rows with the
		// most tokens, and only the first row returned is used.
		int NRank = Rank -1; 
		ResultSet rs = MySQL.query("SELECT * FROM Statistic ORDER BY Tokens DESC LIMIT " +NRank+ ", " + Rank);
			if (rs != null && rs.next()) {
				return rs.getString("UUID");
			} else
				return null;
		} catch (SQLException e) {
			return null;
		}
	}
	 
	 public static final int getRanking(String UUID) {
		 int Rank = -1;
		 try {
			ResultSet rs = MySQL.query("SELECT * FROM Statistic ORDER BY Tokens DESC");
			// getRow counts from 1 in the Tokens DESC order, so the player with the most tokens
			// gets 1; an unknown UUID or a null result leaves -1. The UUID match ignores case.
			while(rs != null && rs.next()) {
				String UUID2 = rs.getString("UUID");
				if(UUID2.equalsIgnoreCase(UUID)) {
					Rank = rs.getRow();
					break;
				}
			}
		} catch (SQLException e) {
		}
		 return Rank;
	 }
	 
	 /**
	  * UUIDs of every row, most tokens first; empty when the query fails or the connection is
	  * down.
	  */
	 public static final List<String> getAll() {
		 ArrayList<String> List = new ArrayList<>();
		 try {
			ResultSet rs = MySQL.query("SELECT * FROM Statistic ORDER BY Tokens DESC");
			while(rs != null && rs.next()) {
				List.add(rs.getString("UUID"));
			}
			return List;
		} catch (SQLException e) {
		}
		return List;
}
	 
	 public static void getStats(Player p, String UUID) {
			if(playerExists(UUID)) {
				double Kills = getKills(UUID);
				double Tode = getTode(UUID);
				// The division is in double, so zero deaths give Infinity for any positive kills
				// and NaN for 0/0; Math.round turns NaN into 0, so that case prints 0.0.
				double KD = Kills/Tode;
				// Rounds to two decimals: 7/3 = 2.333 becomes 233.33, then 233, then 2.33. Infinity
				// stays Infinity.
				KD = KD*100;
				KD = Double.isInfinite(KD) ? KD : Math.round(KD);
				KD = KD/100;
				p.sendMessage(Main.getPlugin().getPrefix() + "§7Stats von §a" + PlayerDataMySQL.getName(UUID));
				p.sendMessage(Main.getPlugin().getPrefix() + "§7Ranking§8: §e" + getRanking(UUID));
				p.sendMessage(Main.getPlugin().getPrefix() + "§7Tokens§8: §e" + getTokens(UUID));
				p.sendMessage(Main.getPlugin().getPrefix() + "§7Kills§8: §e" + getKills(UUID));
				p.sendMessage(Main.getPlugin().getPrefix() + "§7Tode§8: §e" + getTode(UUID));
				p.sendMessage(Main.getPlugin().getPrefix() + "§7K§8/§7D§8: §e" + KD);
			} else {
				p.sendMessage(Main.getPlugin().getPrefix() + "§cDieser Spieler existiert nicht!");
			}
	 }
	 
}
