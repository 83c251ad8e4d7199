/*
 * Picks a bundled jar that matches the server's internal version, writes it into the plugin's data
 * folder, and loads and enables it as a separate plugin. On disable it deletes that jar. The
 * version string is set in onEnable and read by onDisable.
 */
package me.FendeNia.Tablist;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Tablist
  extends JavaPlugin
{
  /**
   * Stays empty if no package matches, so neither method acts.
   */
  String ver = "";
  
  public void onEnable()
  {
    // Determine the server's NMS version from the loaded net.minecraft.server package
    try
    {
      for (Package pa : Package.getPackages())
      {
        if (pa.getName().startsWith("net.minecraft.server."))
        {
          // For example, "net.minecraft.server.v1_8_R3" splits so that index 3 is "v1_8_R3".
          this.ver = pa.getName().split("\\.")[3];
          break;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (this.ver.equalsIgnoreCase("v1_8_R1")) {
      // The true flag overwrites any earlier copy.
      saveResource("sTablist_1.8.jar", true);
      loadAndEnable("sTablist_1.8.jar");
    }
    if (this.ver.equalsIgnoreCase("v1_8_R2")) {
      saveResource("sTablist_1.8.3.jar", true);
      loadAndEnable("sTablist_1.8.3.jar");
    }
    if (this.ver.equalsIgnoreCase("v1_8_R3")) {
      saveResource("sTablist_1.8.6.jar", true);
      loadAndEnable("sTablist_1.8.6.jar");
    }
  }
  
  void loadAndEnable(String jar)
  {
    try
    {
      // The jar must already be written. Failures are printed, not rethrown.
      Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(new File(getDataFolder(), jar)));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public void onDisable()
  {
    // Relies on the version found during onEnable.
    if (this.ver.equalsIgnoreCase("v1_8_R1")) {
      new File(getDataFolder(), "sTablist_1.8.jar").delete();
    }
    if (this.ver.equalsIgnoreCase("v1_8_R2")) {
      new File(getDataFolder(), "sTablist_1.8.3.jar").delete();
    }
    if (this.ver.equalsIgnoreCase("v1_8_R3")) {
      new File(getDataFolder(), "sTablist_1.8.6.jar").delete();
    }
  }
}
