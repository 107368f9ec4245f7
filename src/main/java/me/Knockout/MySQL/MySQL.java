/*
 * Holds one shared JDBC connection to a MySQL server, built from the static Host, Port, Datenbank,
 * Username and Password fields, which must be set before Connect runs. Every update and query
 * method does nothing, or returns null, while con is null, and SQL errors are printed or swallowed
 * rather than thrown. The query methods hand back detached copies of the rows, so callers never
 * need to close anything.
 */
package me.Knockout.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class MySQL {

	public static String Host;
	public static String Datenbank;
	public static String Port;
	public static String Username;
	public static String Password;

	public static void Connect() {
		if (!isConnected()) {
			try {
				// Connects to the database named by Datenbank on Host:Port; autoReconnect asks the
				// driver to reopen a dropped link. On failure con stays null, so later calls are
				// skipped.
				con = DriverManager.getConnection(
						"jdbc:mysql://" + Host + ":" + Port + "/" + Datenbank + "?autoReconnect=true", Username,
						Password);
				System.out.println("[MySQL] Die Verbindung zur MySQL wurde hergestellt!");
			} catch (SQLException ex) {
				System.out.println("[MySQL] Die Verbindung zur MySQL ist fehlgeschlagen!");
			}
		}
	}

	public static void close() {
		if (isConnected()) {
			try {
				con.close();
				System.out.println("[MySQL] Die Verbindung zur MySQL wurde erfolgreich beendet!");
			} catch (SQLException ex) {
				System.out.println("[MySQL] Fehler beim beenden der Verbindung zur MySQL!");
			}
		}
	}

	public static Connection con;

	public static boolean isConnected() {
		// Only tests that a connection object exists, which Connect sets once it succeeds.
		if (!(con== null)) {
			return true;
		} else
			return false;
	}

	/**
	 * Nothing runs while disconnected, and SQL errors are printed. The statement is closed after use.
	 */
	public static void update(String qry) {
		if (isConnected()) {
			try (PreparedStatement ps = con.prepareStatement(qry)) {
				ps.executeUpdate();
			} catch (SQLException e) {
				System.out.println("[MySQL] Fehler beim Ausführen: " + e.getMessage());
			}
		}
	}

	// Binds params to the ? placeholders of qry in order
	public static void update(String qry, Object... params) {
		if (isConnected()) {
			try (PreparedStatement ps = con.prepareStatement(qry)) {
				for (int i = 0; i < params.length; i++) {
					// JDBC parameters are numbered from 1, so params[0] fills the first ?.
					ps.setObject(i + 1, params[i]);
				}
				ps.executeUpdate();
			} catch (SQLException e) {
				System.out.println("[MySQL] Fehler beim Ausführen: " + e.getMessage());
			}
		}
	}

	/**
	 * Returns null when disconnected or when the query fails. The rows are copied into a
	 * CachedRowSet, so the statement and its ResultSet are closed before returning.
	 */
	public static ResultSet query(String qry) {
		ResultSet rs = null;
		if (isConnected()) {
			try (PreparedStatement ps = con.prepareStatement(qry)) {
				CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
				rows.populate(ps.executeQuery());
				rs = rows;
			} catch (SQLException e) {
			}
		}
		// Null means either no connection or a failed query; a query that matches nothing gives a
		// non-null set with no rows.
		return rs;
	}

	// Binds params to the ? placeholders of qry in order
	public static ResultSet query(String qry, Object... params) {
		ResultSet rs = null;
		if (isConnected()) {
			try (PreparedStatement ps = con.prepareStatement(qry)) {
				for (int i = 0; i < params.length; i++) {
					ps.setObject(i + 1, params[i]);
				}
				CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
				rows.populate(ps.executeQuery());
				rs = rows;
			} catch (SQLException e) {
			}
		}
		return rs;
	}

	public static void createTable() {
		if (isConnected()) {
			// Statistic has no key, so one row per UUID depends on callers checking before they
			// insert; PlayerData gets an auto-increment ID.
			update("CREATE TABLE IF NOT EXISTS Statistic(NAME VARCHAR(16), UUID VARCHAR(64), Kills int, Tode int, Tokens int);");
			update("CREATE TABLE IF NOT EXISTS PlayerData(ID int AUTO_INCREMENT PRIMARY KEY, NAME VARCHAR(16), UUID VARCHAR(64));");
			System.out.println("[MySQL] Die Table wurde erstellt!");
		}
	}
}
