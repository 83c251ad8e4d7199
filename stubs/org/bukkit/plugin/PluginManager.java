// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	public final List<JavaPlugin> plugins = new ArrayList<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final List<Listener> listeners = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File file) throws Exception {
		var loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		((Map<String, Map<String, String>>) description.getOrDefault("commands", new HashMap<>())).forEach((name, entry) -> commands.put(name.toLowerCase(), new Command(entry.get("usage"))));
		var plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(file.getAbsoluteFile().getParent(), (String) description.get("name"));
		plugins.add(plugin);
		return plugin;
	}

	/**
	 * Only calls onEnable; no enabled state kept.
	 */
	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
	/**
	 * Ignores the plugin and keeps the listener unscanned, unlike Bukkit.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
}
