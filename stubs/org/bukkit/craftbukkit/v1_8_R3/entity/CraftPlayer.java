// Stand-in for CraftBukkit's CraftPlayer.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.PlayerConnection;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final String name;
	public final PlayerConnection playerConnection = new PlayerConnection(this);
	public CraftPlayer(String name) { this.name = name; }
	/**
	 * Returns itself, not an NMS EntityPlayer.
	 */
	public CraftPlayer getHandle() { return this; }
	public String getDisplayName() { return name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
