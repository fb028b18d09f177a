package net.minecraft.potion;

/** Stand-in for Minecraft's Potion: every potion by id, with room for the ids past 31 that other mods add. */
public class Potion {
	public static final Potion[] field_76425_a = new Potion[256];
	public static final Potion field_76421_d = new Potion(2, true, 0);
	public static final Potion field_76440_q = new Potion(15, true, 0);
	public static final Potion field_76437_t = new Potion(18, true, 0);

	public final int field_76415_H;

	protected Potion(int id, boolean isBadEffect, int liquidColor) {
		this.field_76415_H = id;
		field_76425_a[id] = this;
	}
}
