// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Declares only these methods, unlike Bukkit's Player, which has many more.
 */
public interface Player extends CommandSender {
	String getDisplayName();

	boolean isOp();

	void kickPlayer(String message);
}
