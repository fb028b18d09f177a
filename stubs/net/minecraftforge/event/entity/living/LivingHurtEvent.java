/*
 * Not cancelable, unlike Forge's LivingHurtEvent.
 */
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Stand-in for Forge's LivingHurtEvent. */
public class LivingHurtEvent extends Event {
	public final EntityLivingBase entity;
	public final EntityLivingBase entityLiving;
	public final DamageSource source;
	public float ammount;

	public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float ammount) {
		this.entity = this.entityLiving = entity;
		this.source = source;
		this.ammount = ammount;
	}
}
