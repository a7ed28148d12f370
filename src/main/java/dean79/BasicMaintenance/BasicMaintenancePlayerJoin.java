/*
 * Enforces maintenance mode on players who join: while the plugin's enabled field is 1, an
 * operator's arrival is announced and any other player is announced and then kicked.
 */
package dean79.BasicMaintenance;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class BasicMaintenancePlayerJoin extends PlayerListener {
	/**
	 * Static, so all instances share whichever plugin the most recent constructor call stored.
	 */
	public static BasicMaintenance plugin;
	
	public BasicMaintenancePlayerJoin(BasicMaintenance instance) {
        plugin = instance;
    }
	
	@SuppressWarnings("static-access")
	public void onPlayerJoin (PlayerJoinEvent event) {
		Player player = event.getPlayer();
		
		// Only the value 1 triggers the checks; any other value lets everyone join silently.
		if (this.plugin.enabled == 1){
			if (player.isOp() == true){
				this.plugin.getServer().broadcastMessage("[BasicMaintenance] connection de : "+ChatColor.GREEN+event.getPlayer().getDisplayName());
			} else {
				this.plugin.getServer().broadcastMessage("[BasicMaintenance] kick d'un no-op : "+ChatColor.RED+event.getPlayer().getDisplayName());
				player.kickPlayer("Serveur en Maintenance");
			} 
		}
	}
}
