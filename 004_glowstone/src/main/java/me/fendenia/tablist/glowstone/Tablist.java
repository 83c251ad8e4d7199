/*
 * Plugin entry point whose only action on enable is printing a startup line to standard output.
 */
package me.fendenia.tablist.glowstone;

import org.bukkit.plugin.java.JavaPlugin;

public class Tablist extends JavaPlugin {

    @Override
    public void onEnable() {
        System.out.println("[sTablist] Running on Glowstone");
    }
}
