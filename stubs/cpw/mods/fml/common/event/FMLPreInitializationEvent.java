package cpw.mods.fml.common.event;

import java.io.File;

/** Stand-in for FML's FMLPreInitializationEvent. */
public class FMLPreInitializationEvent {
	private final File configFile;

	public FMLPreInitializationEvent(File configDir, String modid) {
		this.configFile = new File(configDir, modid + ".cfg");
	}

	public File getSuggestedConfigurationFile() {
		return configFile;
	}
}
