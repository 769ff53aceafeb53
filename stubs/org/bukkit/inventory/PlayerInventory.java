// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
	private ItemStack itemInHand;
	private List<ItemStack> contents = new ArrayList<>();

	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }
	/**
	 * Appends stacks unmerged, unlike Bukkit's stacking addItem.
	 */
	public void addItem(ItemStack... items) { contents.addAll(Arrays.asList(items)); }
	public List<ItemStack> getContents() { return contents; }
}
