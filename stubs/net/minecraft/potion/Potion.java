package net.minecraft.potion;

/** Stand-in for Minecraft's Potion, with room for ids that other mods add. */
public class Potion {
	public static final Potion[] field_76425_a = new Potion[256];
	public static final Potion field_76421_d = new Potion(2);
	public static final Potion field_76440_q = new Potion(15);
	public static final Potion field_76437_t = new Potion(18);

	public final int field_76415_H;

	protected Potion(int id) {
		this.field_76415_H = id;
		field_76425_a[id] = this;
	}
}
