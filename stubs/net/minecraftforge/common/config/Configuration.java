package net.minecraftforge.common.config;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

/** Stand-in for Forge's Configuration: "category.key=value" lines, each below its "# " comment. */
public class Configuration {
	private final File file;
	private final Map<String, Property> properties = new TreeMap<>();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		properties.clear();
		try {
			for (String line : file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
				int dot = line.indexOf('.');
				int equals = line.indexOf('=');
				if (!line.startsWith("#") && equals > dot) properties.put(line.substring(0, equals), new Property(line.substring(dot + 1, equals), line.substring(equals + 1), false));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		List<String> lines = new ArrayList<>();
		properties.forEach((key, property) -> {
			lines.add("# " + property.comment + "\n" + key + "=" + property.value + "\n");
			property.changed = false;
		});
		try {
			Files.write(file.toPath(), lines);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean hasChanged() {
		return properties.values().stream().anyMatch(property -> property.changed);
	}

	public ConfigCategory getCategory(String category) {
		ConfigCategory entries = new ConfigCategory(category);
		properties.forEach((key, property) -> {
			if (key.startsWith(category + ".")) entries.put(property.name, property);
		});
		return entries;
	}

	/** A missing key is added with its default, as a change. */
	public Property get(String category, String key, double defaultValue, String comment) {
		Property property = properties.computeIfAbsent(category + "." + key, name -> new Property(key, String.valueOf((float) defaultValue), true));
		property.defaultValue = defaultValue;
		property.comment = comment;
		return property;
	}

	/**
	 * The comment is kept as given, while Forge's getFloat and getInt add the range and default to
	 * it.
	 */
	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		return (float) Math.max(minValue, Math.min(maxValue, get(category, name, defaultValue, comment).getDouble()));
	}

	/**
	 * A value such as 1.5 is cut to 1 here, while Forge's getInt gives the default for it.
	 */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		return (int) Math.max(minValue, Math.min(maxValue, get(category, name, defaultValue, comment).getDouble()));
	}
}
