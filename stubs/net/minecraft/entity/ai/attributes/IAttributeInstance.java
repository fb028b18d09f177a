package net.minecraft.entity.ai.attributes;

/** Stand-in for Minecraft's IAttributeInstance. */
public interface IAttributeInstance {
	double func_111125_b();

	void func_111128_a(double baseValue);
}
