package lotr.common.entity.projectile;

import net.minecraft.entity.Entity;

/** Stand-in for the LOTR mod's thrown spear, with the entity that threw it. */
public class LOTREntitySpear extends Entity {
	public Entity shootingEntity;
}
