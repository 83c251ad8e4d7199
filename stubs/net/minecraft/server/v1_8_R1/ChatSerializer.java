// Stand-in for NMS 1.8's top-level ChatSerializer.
package net.minecraft.server.v1_8_R1;

public class ChatSerializer {
	public static IChatBaseComponent a(String json) { return IChatBaseComponent.ChatSerializer.a(json); }
}
