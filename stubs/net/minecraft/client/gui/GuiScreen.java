package net.minecraft.client.gui;

/** Stand-in for Minecraft's GuiScreen. */
public class GuiScreen {
	public void func_146281_b() {}
}
