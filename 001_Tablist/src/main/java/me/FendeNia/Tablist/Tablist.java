/*
 * Shows a configurable header and footer in each player's tab list. Joining players get the texts
 * under the Header and Footer config keys. The reload command rereads the config and resends both
 * texts to every online player. The set command stores new text for one key and then runs the
 * reload path, so all routes end in sendTabList, which builds and sends one header/footer packet.
 */
package me.FendeNia.Tablist;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Tablist extends JavaPlugin implements Listener{
	
	 public void onEnable() {
	    	saveDefaultConfig();
	        Bukkit.getPluginManager().registerEvents(this, this);
	        getCommand("sTabReload").setExecutor(new TabReload());
	        getCommand("setTab").setExecutor(new TabSet());
	 }
	 
	 @EventHandler
	 public void onJoin(PlayerJoinEvent e){
		 Player p = e.getPlayer();
		 sendTabList(p, getConfig().getString("Header"), getConfig().getString("Footer"));

	 }
	 
	 public static void sendTabList(Player p, String Header, String Footer){
		 
		// A missing config key yields null, which is sent as empty text.
		if(Header == null){
			Header = "";
		}
		 
		
		if(Footer == null){
			Footer = "";
		}
		
		// escaped so the display name cannot break out of the JSON string
		String name = p.getDisplayName().replace("\\", "\\\\").replace("\"", "\\\"");
		
		// Color codes are translated before quoting, and escaping happens before %player% is
		// substituted, so the separately escaped name is not escaped a second time.
		Header = ChatColor.translateAlternateColorCodes('&', Header).replace("\\", "\\\\").replace("\"", "\\\"");
		Header = Header.replace("%player%", name);
		
		Footer = ChatColor.translateAlternateColorCodes('&', Footer).replace("\\", "\\\\").replace("\"", "\\\"");
		Footer = Footer.replace("%player%", name);
		
	 
		 PlayerConnection con = ((CraftPlayer)p).getHandle().playerConnection;
		 IChatBaseComponent TabHeader = ChatSerializer.a("{\"text\": \"" + Header + "\"}");
		 IChatBaseComponent TabFooter = ChatSerializer.a("{\"text\": \"" + Footer + "\"}");
		 PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(TabHeader);
		 
		 // the constructor only takes the header; the footer field "b" is set via reflection
		 try{
			 Field f = packet.getClass().getDeclaredField("b");
			 f.setAccessible(true);
			 f.set(packet, TabFooter);
		 }catch (Exception e){
			 e.printStackTrace();
		 }finally{
			 // The packet is sent in finally, so the header still arrives even if setting the
			 // footer fails.
			 con.sendPacket(packet);
		 }
		 
	 }
	 
	 class TabReload implements CommandExecutor{
		 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			 reloadConfig();
			 for(Player p : Bukkit.getOnlinePlayers()){
				 sendTabList(p, getConfig().getString("Header"), getConfig().getString("Footer"));
			 }
			 sender.sendMessage("[sTablist] Tab list reloaded");
			 return true;
		 }
	 }
	 
	 class TabSet implements CommandExecutor{
		 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			 if(args.length < 2 || !args[0].matches("Header|Footer")){
				 return false;
			 }
			 // Joining all args and cutting off the key plus one space keeps the rest verbatim:
			 // Header Hello &aWorld gives Hello &aWorld.
			 getConfig().set(args[0], String.join(" ", args).substring(args[0].length() + 1));
			 saveConfig();
			 // The config is saved first because the reload rereads it from disk and would
			 // otherwise drop the new value.
			 return new TabReload().onCommand(sender, cmd, label, args);
		 }
	 }
	 
}
