package net.minecraft.util;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft's DamageSource. */
public class DamageSource {
	private final Entity directEntity;
	private final boolean projectile;

	/**
	 * Minecraft's constructor takes a type name instead.
	 */
	public DamageSource(Entity directEntity, boolean projectile) {
		this.directEntity = directEntity;
		this.projectile = projectile;
	}

	public Entity func_76364_f() {
		return directEntity;
	}

	public boolean func_76352_a() {
		return projectile;
	}
}
