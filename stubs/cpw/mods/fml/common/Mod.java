package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's @Mod. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String modid();
	/**
	 * Has an FML default; required here.
	 */
	String name();
	String version();
	String acceptableRemoteVersions();
	String guiFactory();

	@Retention(RetentionPolicy.RUNTIME)
	@interface EventHandler {}
}
