// Bukkit API stand-in.
package org.bukkit;

import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	// Enables the main class of plugin.yml, as a host does
	public void loadPlugin() throws ReflectiveOperationException {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	// The example in README.md
	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		server.loadPlugin();
		Player player = new Player();
		PlayerInventory inventory = player.getInventory();
		Block cake = new Block(Material.CAKE_BLOCK);
		for (String arg : args) {
			String[] a = arg.split(":");
			Event event = new Event(); // no handler takes it
			switch (a[0]) {
			case "join": event = new PlayerJoinEvent(player); break;
			case "hunger": event = new FoodLevelChangeEvent(player); break;
			case "regen": event = new EntityRegainHealthEvent(player, EntityRegainHealthEvent.RegainReason.valueOf(a[1])); break;
			case "health": player.setHealth(Double.parseDouble(a[1])); break;
			case "food": player.setFoodLevel(Integer.parseInt(a[1])); break;
			case "perm": player.addPermission("nostarvation.hunger"); break;
			case "creative": player.setGameMode(GameMode.CREATIVE); break;
			case "hold": inventory.setItemInHand(new ItemStack(Material.valueOf(a[1]), Integer.parseInt(a[2]),
					a.length > 3 ? Short.parseShort(a[3]) : 0)); break;
			default: event = new PlayerInteractEvent(player, Action.valueOf(arg), inventory.getItemInHand(),
					arg.endsWith("BLOCK") ? cake : null);
			}
			server.pluginManager.callEvent(event);
			// Here an uncancelled hunger event lowers food by exactly 1 and an uncancelled regain
			// adds 1 health, capped at 20. In Bukkit, the new level and the amount come from the
			// events' getFoodLevel and getAmount, which these stub events lack.
			if (event instanceof FoodLevelChangeEvent && !event.isCancelled())
				player.setFoodLevel(player.getFoodLevel() - 1);
			if (event instanceof EntityRegainHealthEvent && !event.isCancelled())
				player.setHealth(Math.min(player.getHealth() + 1, 20));
			System.out.println(arg + ": health " + player.getHealth() + ", food " + player.getFoodLevel() + ", hand "
					+ inventory.getItemInHand() + ", inventory " + inventory.getContents() + ", effects "
					+ player.getActivePotionEffects() + ", effect " + player.getLastEffect() + ", cake " + cake.getType()
					+ ":" + cake.getData() + ", cancelled " + event.isCancelled() + (event instanceof PlayerInteractEvent
					? ", use " + ((PlayerInteractEvent) event).useItemInHand() : ""));
		}
	}
}
