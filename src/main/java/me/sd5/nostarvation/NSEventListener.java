/*
 * Replaces the hunger system for players without the nostarvation.hunger permission, and skips
 * players in creative mode when they eat. Right-clicking with food, on a placed cake, or with a
 * golden apple changes health directly by the food's saturation value, clamped to 0–20. The same
 * right-click applies the food's potion effects and uses up the item or cake slice by hand. Three
 * handlers receive every PlayerInteractEvent: the general food handler steps aside for cake and
 * golden apples so that only one of them acts on a given click. Joining sets the food level to 20,
 * and later food level changes and satiated regeneration are cancelled, so the hunger bar stays
 * fixed.
 */
package me.sd5.nostarvation;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;

public class NSEventListener implements Listener {
	
	/**
	 * Handles eating any held item listed in Food, looked up by its material name; materials not
	 * in Food are left to vanilla.
	 */
	@EventHandler
    public void onPlayerEatFood(PlayerInteractEvent event) {
		
        Action action = event.getAction();
        Block block = event.getClickedBlock();
        ItemStack item = event.getItem();
        Player player = event.getPlayer();
        
        if (player.hasPermission("nostarvation.hunger"))
        	return;
        
        if (player.getGameMode() == GameMode.CREATIVE)
        	return;
          	
        // Only right-clicks can eat, so left-clicks and physical actions pass through.
        if (!(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK))
        	return;

        // A right-click on a placed cake belongs to onPlayerEatCake, whatever is held, and the
        // clicked block is present for RIGHT_CLICK_BLOCK.
        if (action == Action.RIGHT_CLICK_BLOCK && block.getType() == Material.CAKE_BLOCK)
        	return;
        
        if (item == null)
        	return;
        
        // Cake and golden apples have their own handlers
        if (item.getType() == Material.CAKE)
        	return;
        
        if (item.getType() == Material.GOLDEN_APPLE)
        	return;
        
        // Food
        if (!Food.contains(item.getType().name()))
        	return;
        
        Food food = Food.valueOf(item.getType().name());
        
        // A food with zero saturation and no effects has nothing to apply, so the event is left
        // untouched.
        if (food.getSaturation() == 0 && food.getPotionEffects().isEmpty())
        	return;
                
        // At full health a non-negative value would change nothing, but a negative one still
        // applies so harmful food can hurt a healthy player.
        if (player.getHealth() >= 20 && food.getSaturation() >= 0)
        	return;
        
        // The sum is clamped to 0–20: health 18 with saturation 4 gives 22, stored as 20; health 4
        // with saturation -6 gives -2, stored as 0.
        player.setHealth(Math.min(Math.max(player.getHealth() + food.getSaturation(), 0), 20));
        
        player.addPotionEffects(food.getPotionEffects());
        
        // Checked after setHealth, so a bite that brought health to 0 plays the death effect
        // instead of the hurt one.
        if (food.getSaturation() < 0) {
        	if (player.getHealth() <= 0)
            	player.playEffect(EntityEffect.DEATH);
            else
            	player.playEffect(EntityEffect.HURT);
        }
              
        // Stop the vanilla use of the item
        event.setUseItemInHand(Event.Result.DENY);
        
        // Remove one (or entire) ItemStack from the inventory
        ItemStack itemInHand = player.getInventory().getItemInHand();
        
        if (itemInHand.getAmount() > 1) {
        	// The hand stack's count is set from the event item's count, so a stack of 5 becomes
        	// 4; a single item clears the hand.
        	itemInHand.setAmount(item.getAmount() - 1);
        	player.getInventory().setItemInHand(itemInHand);
        } else
        	player.getInventory().setItemInHand(null);
        
        // Mushroom soup and milk leave their container behind
        if (food == Food.MUSHROOM_SOUP)
            player.getInventory().addItem(new ItemStack(Material.BOWL, 1));
        
        // Like the soup bowl, an empty bucket is added back after milk.
        if (food == Food.MILK_BUCKET)
            player.getInventory().addItem(new ItemStack(Material.BUCKET, 1));
        
    }

	/*
	 * Cake remains an exception to the food system but always eats as Food.CAKE
	 */
	@EventHandler
    public void onPlayerEatCake(PlayerInteractEvent event) {
		
        Action action = event.getAction();
        Block block = event.getClickedBlock();
        Player player = event.getPlayer();
        
        if (player.hasPermission("nostarvation.hunger"))
        	return;
        
        if (player.getGameMode() == GameMode.CREATIVE)
        	return;
        
        // Cake is eaten only by right-clicking the placed block, not from the hand.
        if (action != Action.RIGHT_CLICK_BLOCK)
        	return;

        if (block.getType() != Material.CAKE_BLOCK)
        	return;
                
        // Every cake bite uses the same Food.CAKE values.
        Food food = Food.CAKE;
        
        if (player.getHealth() >= 20 && food.getSaturation() >= 0)
        	return;
        
        player.setHealth(Math.min(Math.max(player.getHealth() + food.getSaturation(), 0), 20));
        
        player.addPotionEffects(food.getPotionEffects());
        
        if (food.getSaturation() < 0) {
        	if (player.getHealth() <= 0)
            	player.playEffect(EntityEffect.DEATH);
            else
            	player.playEffect(EntityEffect.HURT);
        }
              
        // Stop the vanilla use of the item
        event.setUseItemInHand(Event.Result.DENY);
        
        // Manually cut the cake
        // Cake data counts the slices already eaten, and each bite adds one. A bite at 6 takes the
        // last slice, so the block becomes air, which gives seven bites per cake.
        byte data = block.getData();
        if (data == 6)
        	block.setType(Material.AIR);
        else
        	block.setData((byte) (data + 1));
      
    }
	
	/*
	 * Golden Apple and Enchanted Golden Apple remain exceptions but their food points change
	 */
	@EventHandler
    public void onPlayerEatGoldenApple(PlayerInteractEvent event) {
		
        // Handles both golden apple variants, which share one material.
        Action action = event.getAction();
        Block block = event.getClickedBlock();
        ItemStack item = event.getItem();
        Player player = event.getPlayer();
        
        if (player.hasPermission("nostarvation.hunger"))
        	return;
        
        if (player.getGameMode() == GameMode.CREATIVE)
        	return;
          	
        if (!(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK))
        	return;

        if (action == Action.RIGHT_CLICK_BLOCK && block.getType() == Material.CAKE_BLOCK)
        	return;
        
        // Golden Apple and Enchanted Golden Apple
        if (item == null)
        	return;
        
        if (item.getType() != Material.GOLDEN_APPLE)
        	return;
        
        Food food = null;
        // Durability 1 marks the enchanted variant; any other value eats as the plain apple.
        if (item.getDurability() == 1)
        	food = Food.ENCHANTED_GOLDEN_APPLE;
        else
        	food = Food.GOLDEN_APPLE;
        
        if (food.getSaturation() == 0 && food.getPotionEffects().isEmpty()) {
        	// Unlike the general food handler, the whole event is cancelled here when nothing
        	// applies, so vanilla eating cannot go ahead.
        	event.setCancelled(true);
        	return;
        }
                
        // As with other food, only a negative value still applies at full health.
        if (player.getHealth() >= 20 && food.getSaturation() >= 0) {
        	event.setCancelled(true);
        	return;
        }
        
        player.setHealth(Math.min(Math.max(player.getHealth() + food.getSaturation(), 0), 20));
        
        player.addPotionEffects(food.getPotionEffects());
        
        if (food.getSaturation() < 0) {
        	if (player.getHealth() <= 0)
            	player.playEffect(EntityEffect.DEATH);
            else
            	player.playEffect(EntityEffect.HURT);
        }
              
        // Stop the vanilla use of the item
        event.setUseItemInHand(Event.Result.DENY);
        
        // Remove one (or entire) ItemStack from the inventory
        ItemStack itemInHand = player.getInventory().getItemInHand();
        
        if (itemInHand.getAmount() > 1) {
        	itemInHand.setAmount(item.getAmount() - 1);
        	player.getInventory().setItemInHand(itemInHand);
        } else
        	player.getInventory().setItemInHand(null);
        
    }
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		
		Player player = event.getPlayer();
		
		// Players who keep the vanilla hunger are left as they joined.
		if (player.hasPermission(new Permission("nostarvation.hunger")))
			return;
		
		// A full bar at join, together with the cancelled food level changes below, keeps it full.
		player.setFoodLevel(20);
		
	}
	
	/*
	 * Players with nostarvation.hunger keep the vanilla behaviour
	 */
	@EventHandler
	public void onPlayerRegainHealth(EntityRegainHealthEvent event) {
				
		if (!(event.getEntity() instanceof Player))
			return;
		
		Player player = (Player) event.getEntity();
		
		if (player.hasPermission("nostarvation.hunger"))
			return;
		
		// Only regeneration from a full food bar is blocked, so health comes back through food and
		// other regain reasons.
		if (event.getRegainReason() == EntityRegainHealthEvent.RegainReason.SATIATED)
            event.setCancelled(true);
	}
	
	/*
	 * Players with nostarvation.hunger keep the vanilla behaviour
	 */
	@EventHandler
    public void onPlayerFoodLevelChange(FoodLevelChangeEvent event) {
		
		if (!(event.getEntity() instanceof Player))
			return;
		
        Player player = (Player) event.getEntity();
        
        if (player.hasPermission("nostarvation.hunger"))
			return;
        
        // Every food level change is cancelled, which holds the level set at join.
        event.setCancelled(true);
        
    }
	
}
