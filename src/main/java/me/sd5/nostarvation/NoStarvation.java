/*
 * Registers one NSEventListener with the server's plugin manager when the plugin is enabled.
 */
package me.sd5.nostarvation;

import org.bukkit.plugin.java.JavaPlugin;

public class NoStarvation extends JavaPlugin {
	
	@Override
	public void onEnable() {
		
		getServer().getPluginManager().registerEvents(new NSEventListener(), this);
		
	}
	
}
