// Stand-in for Bukkit, with the older registration's Type and Priority.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_JOIN
	}

	public enum Priority {
		Normal
	}
}
