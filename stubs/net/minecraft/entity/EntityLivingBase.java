package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/** Stand-in for Minecraft's EntityLivingBase. */
public class EntityLivingBase extends Entity {
	private final Map<Integer, PotionEffect> effects = new HashMap<>();
	private double maxHealth = 20.0D;
	private float health = 20.0F;
	private final IAttributeInstance maxHealthInstance = new IAttributeInstance() {
		public double func_111125_b() {
			return maxHealth;
		}

		public void func_111128_a(double baseValue) {
			maxHealth = baseValue;
		}
	};

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return attribute == SharedMonsterAttributes.field_111267_a ? maxHealthInstance : null;
	}

	public float func_110143_aJ() {
		return health;
	}

	/**
	 * Stores any value here, while Minecraft clamps it to between 0 and max health.
	 */
	public void func_70606_j(float health) {
		this.health = health;
	}

	public boolean func_70644_a(Potion potion) {
		return effects.containsKey(potion.field_76415_H);
	}

	public PotionEffect func_70660_b(Potion potion) {
		return effects.get(potion.field_76415_H);
	}

	/**
	 * Replaces an effect with the same id, while Minecraft combines the two.
	 */
	public void func_70690_d(PotionEffect effect) {
		effects.put(effect.func_76456_a(), effect);
	}
}
