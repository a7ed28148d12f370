/*
 * Rewrites the server-list MOTD with a fixed maintenance notice when the plugin's enabled flag is
 * 1 and its motd setting contains "on".
 */
package dean79.BasicMaintenance;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class BasicMaintenanceChangeMotd implements Listener {
	
	/**
	 * Static, so each new listener overwrites it for all instances.
	 */
	public static BasicMaintenance plugin;
	
	public BasicMaintenanceChangeMotd(BasicMaintenance instance) {
		plugin = instance;
	}
	
	/**
	 * HIGH priority runs after lower-priority listeners, so this MOTD overrides theirs.
	 */
	@EventHandler (priority = EventPriority.HIGH)
	public void changeMotd(ServerListPingEvent event) {
		if(plugin.enabled == 1) {
			if(plugin.motd.contains("on")) {
				event.setMotd("[BM] Serveur en maintenance");
			}
		}
	}
	
}
