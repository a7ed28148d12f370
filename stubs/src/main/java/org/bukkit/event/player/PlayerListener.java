// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

/**
 * Only onPlayerJoin here, unlike Bukkit's older PlayerListener with many hooks.
 */
public class PlayerListener implements Listener {
	public void onPlayerJoin(PlayerJoinEvent event) {
	}
}
