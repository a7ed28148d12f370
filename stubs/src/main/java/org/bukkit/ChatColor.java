// Stand-in for Bukkit.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three colours here, unlike Bukkit's full set.
	 */
	GRAY('7'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
