package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Stand-in for Minecraft's Entity: keeps its world (a server's at first), NBT data and burning time. */
public class Entity {
	public World field_70170_p = new World();
	/** Ticks left to burn. */
	public int field_70151_c;
	private final NBTTagCompound entityData = new NBTTagCompound();

	public NBTTagCompound getEntityData() {
		return entityData;
	}

	public void func_70015_d(int seconds) {
		field_70151_c = Math.max(field_70151_c, seconds * 20);
	}
}
