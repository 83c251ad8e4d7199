// Stand-in for NMS's IChatBaseComponent: parsed JSON.
package net.minecraft.server.v1_8_R3;

/**
 * A SnakeYAML map, not NMS's Gson component.
 */
public class IChatBaseComponent extends java.util.LinkedHashMap<String, Object> {
	public String toString() { return "" + get("text"); }
	public static class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			IChatBaseComponent component = new IChatBaseComponent();
			component.putAll(new org.yaml.snakeyaml.Yaml().load(json));
			return component;
		}
	}
}
