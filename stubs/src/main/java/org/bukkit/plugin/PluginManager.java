// Stand-in for Bukkit: registers listeners, the older way and the newer, and calls them.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	// PLAYER_JOIN is the one type here.
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
		// Ignores type, priority and plugin, unlike Bukkit.
		handlers.add(event -> {
			if (event instanceof PlayerJoinEvent) {
				((PlayerListener) listener).onPlayerJoin((PlayerJoinEvent) event);
			}
		});
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				// Priority is ignored here; Bukkit runs handlers in priority order.
				handlers.add(event -> {
					try {
						if (method.getParameterTypes()[0].isInstance(event)) {
							method.invoke(listener, event);
						}
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		handlers.forEach(handler -> handler.accept(event));
	}
}
