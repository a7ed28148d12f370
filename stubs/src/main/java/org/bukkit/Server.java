// Stand-in for Bukkit: the server, which loads a plug-in jar and reads console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private PrintStream out;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Prints one tagged console line and returns nothing, unlike Bukkit, which messages every
	 * player and returns the count.
	 */
	public void broadcastMessage(String message) {
		out.println("[broadcast] " + message);
	}

	public static void main(String[] args) throws Exception {
		URL[] jar = { new File(args[0]).toURI().toURL() };
		run(new URLClassLoader(jar), System.in, new PrintStream(System.out, true, "UTF-8"));
	}

	@SuppressWarnings("unchecked")
	public static void run(ClassLoader loader, InputStream in, PrintStream out) throws Exception {
		Server server = Bukkit.server = new Server();
		server.out = out;
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Object> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		commands.putAll((Map<String, Object>) yml.get("commands"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		// Each line is a step: "join NAME [op]", "ping", "NAME /cmd" or console "/cmd"; "stop" or
		// end of input ends the run.
		for (String line; (line = reader.readLine()) != null && !line.equals("stop");) {
			String[] word = line.split(" ");
			int at = line.startsWith("/") ? 0 : 1;
			CommandSender sender = at == 0 ? out::println : server.players.get(word[0]);
			if (word[0].equals("join") && at < word.length) {
				Player player = server.join(word[1], word.length > 2 && word[2].equals("op"));
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (line.equals("ping")) {
				ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
				server.pluginManager.callEvent(event);
				out.println("[motd] " + event.getMotd());
			} else if (sender != null && at < word.length && word[at].startsWith("/") && commands.containsKey(word[at].substring(1))) {
				plugin.onCommand(sender, new Command(), word[at].substring(1), Arrays.copyOfRange(word, at + 1, word.length));
			} else {
				out.println("Unknown command.");
			}
		}
		plugin.onDisable();
	}

	private Player join(String name, boolean op) {
		Player player = new Player() {
			public String getDisplayName() {
				return name;
			}

			public boolean isOp() {
				return op;
			}

			public void kickPlayer(String message) {
				players.remove(name);
				out.println("[kick " + name + "] " + message);
			}

			public void sendMessage(String message) {
				out.println("[to " + name + "] " + message);
			}
		};
		players.put(name, player);
		return player;
	}
}
