package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;

/** Stand-in for Forge's EntityJoinWorldEvent. */
public class EntityJoinWorldEvent extends Event {
	/**
	 * No world field, unlike Forge's event.
	 */
	public final Entity entity;

	public EntityJoinWorldEvent(Entity entity) {
		this.entity = entity;
	}
}
