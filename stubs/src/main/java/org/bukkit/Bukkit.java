// Stand-in for the Bukkit API: the online players, by name in lower case.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Bukkit {
	public static final Map<String, Player> players = new HashMap<>();

	/**
	 * Exact names only; Bukkit also matches a name prefix.
	 */
	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
}
