/*
 * Gives FML the mod's config screen. mainConfigGuiClass returns ConfigScreen, which shows the
 * health_multipliers and damage_settings categories of the mod's shared config object and saves
 * that object when the screen is left, if any value changed.
 */
package ralmelix;

import static ralmelix.RalmeLixExpansion.*;

import java.util.Arrays;
import java.util.Set;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.client.config.GuiConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;

/** Named by @Mod(guiFactory); the mod has no runtime options. */
public class RalmeLixGuiFactory implements IModGuiFactory {

	public void initialize(Minecraft minecraftInstance) {}

	public Class<? extends GuiScreen> mainConfigGuiClass() {
		return ConfigScreen.class;
	}

	public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
		return null;
	}

	public RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element) {
		return null;
	}

	/** Every entry needs a restart: the mod reads the values only in preInit. */
	public static class ConfigScreen extends GuiConfig {

		public ConfigScreen(GuiScreen parentScreen) {
			// config, MODID and NAME come from RalmeLixExpansion by static import. The false and
			// true flags mark no entry as needing a world restart and every entry as needing a
			// game restart.
			super(parentScreen, Arrays.asList(new ConfigElement(config.getCategory("health_multipliers")), new ConfigElement(config.getCategory("damage_settings"))), MODID, false, true, NAME);
		}

		public void func_146281_b() {
			super.func_146281_b();
			// With no entry changed, the file is left untouched.
			if (config.hasChanged()) config.save();
		}
	}
}
