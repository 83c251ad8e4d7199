// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

public class FileConfiguration extends java.util.LinkedHashMap<String, Object> {
	/**
	 * Flat keys; dotted paths aren't nested.
	 */
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public void set(String path, Object value) { put(path, value); }
}
