package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft's EntityArrow. */
public class EntityArrow extends Entity {
	public Entity field_70250_c;
}
