// Stand-in for the CraftBukkit 1.8 server: Bukkit and its console.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final PluginManager manager = new PluginManager();
	private static final List<Player> players = new ArrayList<>();
	public static PluginManager getPluginManager() { return manager; }
	/**
	 * Returns the mutable list, unlike CraftBukkit's unmodifiable view.
	 */
	public static Collection<? extends Player> getOnlinePlayers() { return players; }

	public static void main(String[] args) throws Exception {
		Class.forName("net.minecraft.server." + args[0] + ".PlayerConnection");
		for (int i = 1; i < args.length; i++) manager.enablePlugin(manager.loadPlugin(new File(args[i])));
		var console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");) {
			var words = line.split(" ");
			var command = manager.commands.get(words[0].toLowerCase());
			if (line.startsWith("join ")) {
				var player = (Player) Class.forName("org.bukkit.craftbukkit." + args[0] + ".entity.CraftPlayer").getConstructor(String.class).newInstance(line.substring(5));
				players.add(player);
				// Calls each @EventHandler with a join event whatever its parameter type, unlike
				// Bukkit.
				for (Listener listener : manager.listeners)
					for (var method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent(player));
			} else if (command == null) System.out.println("Unknown command");
			else if (!command.executor.onCommand(System.out::println, command, words[0], Arrays.copyOfRange(words, 1, words.length))) System.out.println(command.usage);
		}
		for (JavaPlugin plugin : manager.plugins) plugin.onDisable();
	}
}
