/*
 * Stores player names against UUIDs in PlayerData: createPlayer inserts a row for an unknown UUID
 * or renames the existing one, and the lookups translate names to UUIDs and back. A missing
 * connection, a failed query or no matching row gives false, null or an empty list.
 */
package me.Knockout.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class PlayerDataMySQL {

	 public static boolean playerExists(String UUID) {
			try {
				ResultSet rs = MySQL.query("SELECT * FROM PlayerData WHERE UUID=?", UUID);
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
	 
	 public static void createPlayer(String Name, String UUID) {
		 if(MySQL.isConnected()) {
			if(!playerExists(UUID)) {
				MySQL.update("INSERT INTO PlayerData(NAME, UUID) VALUES (?, ?);", Name, UUID);
			} else {
				MySQL.update("UPDATE PlayerData SET NAME=? WHERE UUID=?", Name, UUID);
			}
		 }
	 }
	 
	 public static String getUUID(String Name) {
			// If several rows share a name, the UUID of the first row returned wins.
			ResultSet rs = MySQL.query("SELECT * FROM PlayerData WHERE NAME=?", Name);
			try {
				if (rs != null && rs.next()) {
					return rs.getString("UUID");
				} else
					return null;
			} catch (SQLException e) {
				return null;
			}
	}
	 
	 
	 public static String getName(String UUID) {
			ResultSet rs = MySQL.query("SELECT * FROM PlayerData WHERE UUID=?", UUID);
			try {
				if (rs != null && rs.next()) {
					return rs.getString("NAME");
				} else
					return null;
			} catch (SQLException e) {
				return null;
			}
	}
	 
	 public static ArrayList<Integer> getIDs() {
		 ResultSet rs = MySQL.query("SELECT ID FROM PlayerData");
		 ArrayList<Integer> PlayerID = new ArrayList<>();
		 try {
			while (rs != null && rs.next()) {
				PlayerID.add(rs.getInt("ID"));
			}
		} catch (SQLException e) {
		}
		return PlayerID;
	 }
}
