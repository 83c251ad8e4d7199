// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.*;
import java.util.concurrent.Callable;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;
	public void onEnable() {}
	public void onDisable() {}
	public File getDataFolder() { return dataFolder; }
	public Command getCommand(String name) { return Bukkit.getPluginManager().commands.get(name.toLowerCase()); }

	public void saveResource(String path, boolean replace) {
		dataFolder.mkdirs();
		// Missing resources throw a wrapped exception, not Bukkit's IllegalArgumentException.
		if (replace || !new File(dataFolder, path).exists()) io(() -> Files.copy(getClass().getClassLoader().getResourceAsStream(path), dataFolder.toPath().resolve(path), StandardCopyOption.REPLACE_EXISTING));
	}
	public void saveDefaultConfig() { saveResource("config.yml", false); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		// Missing config.yml throws; Bukkit loads an empty config.
		config.putAll(new Yaml().load(io(() -> Files.readString(dataFolder.toPath().resolve("config.yml")))));
	}
	public void saveConfig() { io(() -> Files.writeString(dataFolder.toPath().resolve("config.yml"), new Yaml().dumpAsMap(getConfig()))); }

	private static <T> T io(Callable<T> action) {
		try { return action.call(); } catch (Exception e) { throw new RuntimeException(e); }
	}
}
