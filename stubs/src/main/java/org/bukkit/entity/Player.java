// Stand-in for the Bukkit API: a player, online from its creation.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final Location location;
	public double health = 20;
	public int foodLevel = 20, fireTicks;

	public Player(String name, boolean op, Location location) {
		super(name, op);
		this.location = location;
		Bukkit.players.put(name.toLowerCase(), this);
	}

	public World getWorld() {
		return location.getWorld();
	}

	// A new copy on each call, so callers may change it.
	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public String getDisplayName() {
		return getName();
	}

	/**
	 * Accepts any value, unlike Bukkit, which throws for health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
		System.out.println(getName() + " health " + health);
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
		System.out.println(getName() + " food " + foodLevel);
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
		System.out.println(getName() + " fire ticks " + fireTicks);
	}
}
