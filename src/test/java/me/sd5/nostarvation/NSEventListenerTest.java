/*
 * Drives the plugin's listener through the stub server. Before each test the plugin is loaded from
 * plugin.yml and the player's health is set to 10. Each test then fires interaction, join, hunger
 * or regain events and checks health, the held item, inventory, cake state, potion effects and
 * cancellation. The helpers share one player, inventory and cake block, so a block click always
 * targets that cake.
 */
package me.sd5.nostarvation;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason.*;
import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class NSEventListenerTest {
	
	private final Server server = new Server();
	private final Player player = new Player();
	private final PlayerInventory inventory = player.getInventory();
	private final Block cake = new Block(CAKE_BLOCK);
	
	@Before
	public void loadPlugin() throws Exception {
		server.loadPlugin();
		player.setHealth(10);
	}
	
	private <T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}
	
	private PlayerInteractEvent click(Action action, Material type, int amount, int durability) {
		// A null type empties the hand, so the event carries a null item.
		inventory.setItemInHand(type == null ? null : new ItemStack(type, amount, (short) durability));
		// Only RIGHT_CLICK_BLOCK passes the cake as the clicked block; the other actions pass
		// null.
		return call(new PlayerInteractEvent(player, action, inventory.getItemInHand(), action == RIGHT_CLICK_BLOCK ? cake : null));
	}
	
	private void assertHealth(double health) {
		assertEquals(health, player.getHealth(), 0);
	}
	
	@Test
	public void heldFoodHealsUpToFullAndTakesOneItem() {
		// Bread at health 10 heals 5 to reach 15, cuts the stack from 2 to 1 and denies the
		// vanilla use.
		assertEquals(Event.Result.DENY, click(RIGHT_CLICK_AIR, BREAD, 2, 0).useItemInHand());
		assertEquals(1, inventory.getItemInHand().getAmount());
		// Milk adds 2 for 17, and the final contents show it leaves a bucket.
		click(RIGHT_CLICK_AIR, MILK_BUCKET, 1, 0);
		// With the cake gone, the block click eats the held soup: 17 + 6 caps at 20, the hand ends
		// up null and a bowl is added.
		cake.setType(AIR);
		click(RIGHT_CLICK_BLOCK, MUSHROOM_SOUP, 1, 0);
		assertHealth(20);
		assertNull(inventory.getItemInHand());
		assertEquals("[BUCKET x1, BOWL x1]", inventory.getContents().toString());
	}
	
	@Test
	public void foodThatHurtsIsEatenAtFullHealth() {
		player.setHealth(20);
		click(RIGHT_CLICK_AIR, ROTTEN_FLESH, 1, 0);
		// 20 - 4 = 16, shown as a HURT effect.
		assertHealth(16);
		assertEquals(EntityEffect.HURT, player.getLastEffect());
		player.setHealth(1);
		// 1 - 2 drops below zero, which plays DEATH instead of HURT.
		click(RIGHT_CLICK_AIR, SPIDER_EYE, 1, 0);
		assertEquals(EntityEffect.DEATH, player.getLastEffect());
	}
	
	@Test
	public void nothingIsEatenAtFullHealthOrWithoutFood() {
		click(RIGHT_CLICK_AIR, null, 0, 0);
		click(RIGHT_CLICK_AIR, BOWL, 1, 0);
		click(LEFT_CLICK_AIR, BREAD, 1, 0);
		assertHealth(10);
		// The cake is eaten before the held bread: one slice heals 2 (to 12) and raises the cake's
		// data from 0 to 1.
		click(RIGHT_CLICK_BLOCK, BREAD, 1, 0);
		assertHealth(12);
		player.setHealth(20);
		// At full health nothing is eaten and the use stays DEFAULT, so the next cake click also
		// leaves the data at 1.
		assertEquals(Event.Result.DEFAULT, click(RIGHT_CLICK_AIR, BREAD, 1, 0).useItemInHand());
		click(RIGHT_CLICK_BLOCK, null, 0, 0);
		assertEquals(1, cake.getData());
	}
	
	@Test
	public void theSeventhBiteEatsTheCake() {
		// The data counts the bites already taken, so from 6 one more bite removes the cake.
		cake.setData((byte) 6);
		click(RIGHT_CLICK_BLOCK, null, 0, 0);
		assertHealth(12);
		assertEquals(AIR, cake.getType());
	}
	
	@Test
	public void goldenApplesHealAndAddEffects() {
		click(RIGHT_CLICK_AIR, GOLDEN_APPLE, 1, 0);
		// Durability 1 selects the enchanted apple: 10 + 4 + 4 = 18, and one effect plus three
		// effects make 4.
		click(RIGHT_CLICK_AIR, GOLDEN_APPLE, 1, 1);
		assertHealth(18);
		assertEquals(4, player.getActivePotionEffects().size());
		player.setHealth(20);
		assertTrue(click(RIGHT_CLICK_AIR, GOLDEN_APPLE, 1, 0).isCancelled());
	}
	
	@Test
	public void hungerAndSatiatedRegenerationStayOff() {
		player.setFoodLevel(5);
		// Joining refills the food level from 5 to 20.
		call(new PlayerJoinEvent(player));
		assertEquals(20, player.getFoodLevel());
		assertTrue(call(new FoodLevelChangeEvent(player)).isCancelled());
		assertTrue(call(new EntityRegainHealthEvent(player, SATIATED)).isCancelled());
		assertFalse(call(new EntityRegainHealthEvent(player, REGEN)).isCancelled());
		// Only players are affected; other entities still regain health when satiated.
		assertFalse(call(new EntityRegainHealthEvent(new Entity(), SATIATED)).isCancelled());
	}
	
	@Test
	public void creativeOrPermittedPlayersKeepVanillaHunger() {
		player.setGameMode(GameMode.CREATIVE);
		// The first run is in creative mode and the second is in survival with
		// nostarvation.hunger. Both leave health at 10 and the cake untouched.
		for (int run = 0; run < 2; run++) {
			click(RIGHT_CLICK_AIR, BREAD, 1, 0);
			click(RIGHT_CLICK_BLOCK, null, 0, 0);
			click(RIGHT_CLICK_AIR, GOLDEN_APPLE, 1, 0);
			assertHealth(10);
			player.setGameMode(GameMode.SURVIVAL);
			player.addPermission("nostarvation.hunger");
		}
		// Here only the permission applies, and with it, joining keeps food at 5 and hunger and
		// satiated regeneration pass.
		player.setFoodLevel(5);
		call(new PlayerJoinEvent(player));
		assertEquals(5, player.getFoodLevel());
		assertFalse(call(new FoodLevelChangeEvent(player)).isCancelled());
		assertFalse(call(new EntityRegainHealthEvent(player, SATIATED)).isCancelled());
	}
	
}
