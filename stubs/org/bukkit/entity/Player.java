// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity {
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Set<String> permissions = new HashSet<>();
	private List<PotionEffect> potionEffects = new ArrayList<>();
	private EntityEffect lastEffect;
	private PlayerInventory inventory = new PlayerInventory();

	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public void addPermission(String name) { permissions.add(name); }
	/**
	 * Only names added through addPermission count here, whereas Bukkit also grants unset nodes to
	 * operators by default.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public boolean hasPermission(Permission permission) { return hasPermission(permission.getName()); }
	public void addPotionEffects(Collection<PotionEffect> effects) { potionEffects.addAll(effects); }
	public List<PotionEffect> getActivePotionEffects() { return potionEffects; }
	public void playEffect(EntityEffect effect) { lastEffect = effect; }
	public EntityEffect getLastEffect() { return lastEffect; }
	public PlayerInventory getInventory() { return inventory; }
}
