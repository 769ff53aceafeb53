// Bukkit API stand-in.
package org.bukkit.potion;

/**
 * No getters, unlike Bukkit's PotionEffect.
 */
public class PotionEffect {
	private PotionEffectType type;
	private int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }

	@Override public String toString() { return type + ":" + duration + ":" + amplifier; }
}
