package lotr.common.entity.projectile;

import net.minecraft.entity.Entity;

/** Stand-in for the LOTR mod's thrown spear. */
public class LOTREntitySpear extends Entity {
	public Entity shootingEntity;
}
