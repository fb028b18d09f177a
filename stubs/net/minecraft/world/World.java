package net.minecraft.world;

/** Stand-in for Minecraft's World: only whether it is the client's. */
public class World {
	public boolean field_72995_K;
}
