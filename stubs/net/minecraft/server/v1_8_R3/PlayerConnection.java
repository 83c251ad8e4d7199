// Stand-in for NMS's PlayerConnection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;
	public PlayerConnection(Player player) { this.player = player; }
	/**
	 * Sends chat text, not the packet itself.
	 */
	public void sendPacket(PacketPlayOutPlayerListHeaderFooter packet) { player.sendMessage("tab header: " + packet.a + ", footer: " + packet.b); }
}
