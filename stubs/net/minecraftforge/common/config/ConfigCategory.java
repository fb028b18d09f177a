package net.minecraftforge.common.config;

import java.util.TreeMap;

/** Stand-in for Forge's ConfigCategory. */
public class ConfigCategory extends TreeMap<String, Property> {
	final String name;

	public ConfigCategory(String name) {
		this.name = name;
	}
}
