/*
 * Runs a Bukkit plugin that switches a server maintenance mode on and off by command, and kicks
 * the online non-operators when it is switched on. onEnable registers a player-join listener and a
 * MOTD listener, each built with this plugin instance. onCommand handles three labels
 * case-insensitively: help text, version text, and the maintenance toggle, which only an operator
 * player can use.
 */
package dean79.BasicMaintenance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BasicMaintenance extends JavaPlugin {
	private static final Logger log = Logger.getLogger("Minecraft");
	private final BasicMaintenancePlayerJoin player_join = new BasicMaintenancePlayerJoin(this);
	private final HashMap<Player, ArrayList<Block>> TutorialPluginUsers = new HashMap<Player, ArrayList<Block>>();
	
	/**
	 * Maintenance flag where 0 means off and 1 means on; the toggle flips it, and only the 0-to-1
	 * change calls kick_player.
	 */
	int enabled = 0;
	String motd = "on";

	public void onEnable() {
		
		// Register our events
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLAYER_JOIN, player_join, Event.Priority.Normal, this);
		pm.registerEvents(new BasicMaintenanceChangeMotd(this), this);
		
		log.info("BasicMaintenance load version 1.0" );
	}

	public void onDisable() {
		log.info("BasicMaintenance unload version 1.0");
	}

	/**
	 * Returns false only for labels it does not recognise, which makes Bukkit show that command's
	 * usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("BMhelp")) {
			sender.sendMessage(ChatColor.GRAY + "[BasicMaintenance] Commandes disponibles :");
			sender.sendMessage(ChatColor.GRAY + "/BMversion : permet de voir la version du plugin.");
			sender.sendMessage(ChatColor.GRAY + "/maintenance : permet de (de)activer la maintenance (OP Only)");
			sender.sendMessage(ChatColor.GRAY + "/BMhelp permet de voir ce message.");
			return true;

		} else if (commandLabel.equalsIgnoreCase("BMversion")) {
			sender.sendMessage(ChatColor.GRAY + "Plugin BasicMaintenance v1.0 par devuser");
			return true;

		} else if (commandLabel.equalsIgnoreCase("maintenance")) {
			// Non-player senders, such as the console, are refused here before the cast to Player
			// below.
			if (!(sender instanceof Player)) {
                sender.sendMessage("Commande uniquement utilisable par les joueurs.");
                return true;
            }
			Player player = (Player) sender;
			
			// A non-operator gets a refusal and the flag stays unchanged; true is still returned,
			// so no usage text appears.
			if (player.isOp()) {
				if (enabled == 0) {
					enabled = 1;
					this.getServer().broadcastMessage("[BasicMaintenance] Maintenance Active par : "+ChatColor.GREEN+player.getDisplayName());
					kick_player();
				} else {
					enabled = 0;
					this.getServer().broadcastMessage("[BasicMaintenance] Maintenance Deactive par : "+ChatColor.GREEN+player.getDisplayName());
				}
			} else {
				player.sendMessage("[BasicMaintenance]"+ChatColor.RED+" Vous n'etes pas op !");
			}
			
			return true;
		}

		return false;
	}

	/**
	 * Reports whether the player is a key in TutorialPluginUsers; it does not read the enabled
	 * field.
	 */
	public boolean enabled(Player player) {
		return TutorialPluginUsers.containsKey(player);
	}
	
	// The loop ends when the index runs past the array; the catch then reports the kick count.
	public void kick_player() {
		Player[] list_player = Bukkit.getOnlinePlayers();
		Player player_kick;
		int kick = 0;
		int i = 0;
				
		player_kick = list_player[i];
		
		try {
			while (list_player[i] != null){
				player_kick = list_player[i];
				// Operators stay online and are not counted, so with 5 players of whom 2 are
				// operators, kick ends at 3.
				if (!player_kick.isOp()){
					player_kick.kickPlayer("Serveur en Maintenance");
					kick = kick + 1;
				}
				
				i = i + 1;
				
			}
			
		} catch (Exception e) {
			this.getServer().broadcastMessage("[BasicMaintenance] Tous les no-op sont kick ("+kick+" joueurs)");
		}
	}

}
