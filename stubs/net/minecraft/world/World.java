package net.minecraft.world;

/** Stand-in for Minecraft's World. */
public class World {
	public boolean field_72995_K;
}
