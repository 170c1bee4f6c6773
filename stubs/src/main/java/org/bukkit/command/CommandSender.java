// Stand-in for the Bukkit API: a player or the console. plugin.yml declares no permissions, so only an
// operator holds them.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	private final String name;
	private final boolean op;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * The name is ignored, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
}
