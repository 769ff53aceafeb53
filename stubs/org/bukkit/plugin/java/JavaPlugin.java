// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public class JavaPlugin {
	private Server server;

	public final void init(Server server) { this.server = server; }
	/**
	 * Null until init is called.
	 */
	public Server getServer() { return server; }
	public void onEnable() {}
}
