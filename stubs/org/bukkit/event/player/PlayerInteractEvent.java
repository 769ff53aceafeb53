// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {
	private Player player;
	private Action action;
	private ItemStack item;
	private Block clickedBlock;
	/**
	 * This is kept separate from the cancelled flag here, whereas in Bukkit, setCancelled(true)
	 * also sets it to DENY.
	 */
	private Result useItemInHand = Result.DEFAULT;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clickedBlock) {
		this.player = player;
		this.action = action;
		this.item = item;
		this.clickedBlock = clickedBlock;
	}

	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return clickedBlock; }
	public Result useItemInHand() { return useItemInHand; }
	public void setUseItemInHand(Result useItemInHand) { this.useItemInHand = useItemInHand; }
}
