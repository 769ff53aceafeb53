/*
 * Lists each food with the health it restores, negative for food that hurts, and the potion
 * effects eating it adds; contains tells whether a string is exactly one of these constant names.
 */
package me.sd5.nostarvation;

import java.util.Arrays;
import java.util.List;

import static org.bukkit.potion.PotionEffectType.*;

import org.bukkit.potion.PotionEffect;

// The health each food gives (negative hurts) and the potion effects it adds
public enum Food {
	
	APPLE(4),
	BAKED_POTATO(5),
	BREAD(5),
	CAKE(2), // one slice
	CARROT_ITEM(3),
	COOKED_BEEF(8),
	COOKED_CHICKEN(6),
	COOKED_FISH(5),
	COOKIE(2),
	GOLDEN_CARROT(6),
	GRILLED_PORK(8),
	MELON(2),
	MILK_BUCKET(2),
	MUSHROOM_SOUP(6),
	PORK(3),
	POISONOUS_POTATO(-2),
	POTATO_ITEM(1),
	PUMPKIN_PIE(8),
	RAW_BEEF(3),
	RAW_CHICKEN(2),
	RAW_FISH(2),
	ROTTEN_FLESH(-4),
	SPIDER_EYE(-2),
	GOLDEN_APPLE(4, new PotionEffect(REGENERATION, 100, 1)),
	ENCHANTED_GOLDEN_APPLE(4, new PotionEffect(REGENERATION, 600, 4),
			new PotionEffect(DAMAGE_RESISTANCE, 6000, 0),
			new PotionEffect(FIRE_RESISTANCE, 6000, 0));
	
	private final int saturation;
	private final List<PotionEffect> potionEffects;
	
	/**
	 * Arrays.asList turns the varargs array into a fixed-size list, which is empty for foods given
	 * no effects.
	 */
	private Food(int saturation, PotionEffect... potionEffects) {
		this.saturation = saturation;
		this.potionEffects = Arrays.asList(potionEffects);
	}
	
	public int getSaturation() {
		return saturation;
	}
	
	public List<PotionEffect> getPotionEffects() {
		return potionEffects;
	}
	
	/**
	 * This is an exact, case-sensitive match on name(), so an unknown or null name returns false.
	 */
	public static boolean contains(String name) {
		for (Food food : values())
			if (food.name().equals(name))
				return true;
		return false;
	}
	
}
