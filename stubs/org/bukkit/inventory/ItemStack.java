// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;

	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	public ItemStack(Material type, int amount, short durability) { this.type = type; this.amount = amount; this.durability = durability; }

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	/**
	 * Prints as BREAD x2, unlike Bukkit's ItemStack{...} form.
	 */
	@Override public String toString() { return type + " x" + amount; }
}
