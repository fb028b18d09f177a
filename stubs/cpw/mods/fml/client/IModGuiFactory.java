package cpw.mods.fml.client;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** Stand-in for FML's IModGuiFactory. */
public interface IModGuiFactory {
	void initialize(Minecraft minecraftInstance);

	Class<? extends GuiScreen> mainConfigGuiClass();

	Set<RuntimeOptionCategoryElement> runtimeGuiCategories();

	RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element);

	/**
	 * Empty here; FML's holds parent and child names.
	 */
	class RuntimeOptionCategoryElement {}

	interface RuntimeOptionGuiHandler {}
}
