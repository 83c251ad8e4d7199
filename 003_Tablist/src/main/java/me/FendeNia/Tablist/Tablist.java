/*
 * Bukkit plugin that shows a configured tab-list header and footer. A player gets them on joining,
 * and every online player gets them again after a reload or a setTab change. sendTabList colours
 * and JSON-escapes both texts, puts in the player's name, and sends one header/footer packet with
 * the footer set by reflection.
 */
package me.FendeNia.Tablist;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Tablist extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		// Writes the bundled config only if none exists yet, so getString finds the Header and
		// Footer keys.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
		this.getCommand("sTabReload").setExecutor(new TabReload());
		this.getCommand("setTab").setExecutor(new TabSet());
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		this.sendTabList(p, this.getConfig().getString("Header"), this.getConfig().getString("Footer"));

	}


	public static void sendTabList(Player p, String Header, String Footer) {
		// A missing config key gives null, which is sent as empty text.
		if(Header == null) Header = "";
		if(Footer == null) Footer = "";
		// The display name ends up inside a JSON string, so quotes and backslashes are escaped
		String name = p.getDisplayName().replace("\\", "\\\\").replace("\"", "\\\"");
		Header = ChatColor.translateAlternateColorCodes('&', Header).replace("\\", "\\\\").replace("\"", "\\\"");
		// The name is put in after escaping, so its escaped quotes are not escaped a second time.
		Header = Header.replace("%player%", name);
		Footer = ChatColor.translateAlternateColorCodes('&', Footer).replace("\\", "\\\\").replace("\"", "\\\"");
		Footer =  Footer.replace("%player%", name);
		
		
		// Build the header/footer packet and send it to the player
		PlayerConnection con = ((CraftPlayer) p).getHandle().playerConnection;
		// The escaping above keeps quotes in the text from ending this JSON string early.
		IChatBaseComponent TabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + Header + "\"}");
		IChatBaseComponent TabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + Footer + "\"}");
		
		
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(TabHeader);
		try {
			// The footer has no constructor parameter, so it is set on field "b" via reflection
			Field f = packet.getClass().getDeclaredField("b");
			f.setAccessible(true);
			f.set(packet, TabFooter);
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			// Runs even if setting the footer fails, so the header is still shown.
			con.sendPacket(packet);
		}
		
		
	}

	class TabReload implements CommandExecutor {
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// The config is read again before sending, so edits on disk take effect.
			reloadConfig();
			for (Player p : Bukkit.getOnlinePlayers()) sendTabList(p, getConfig().getString("Header"), getConfig().getString("Footer"));
			sender.sendMessage("[sTablist] Tab list reloaded");
			return true;
		}
	}

	class TabSet implements CommandExecutor {
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// Returning false shows the usage. matches needs the whole word, so "Headers" is
			// refused.
			if (args.length < 2 || !args[0].matches("Header|Footer")) return false;
			// For example, args Header, &aHi and %player% join to "Header &aHi %player%". Cutting
			// 7 characters leaves "&aHi %player%".
			getConfig().set(args[0], String.join(" ", args).substring(args[0].length() + 1));
			saveConfig();
			// Reuses the reload to resend the lists and confirm.
			return new TabReload().onCommand(sender, cmd, label, args);
		}
	}




}
