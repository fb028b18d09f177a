package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Forge's Configuration: a file of "category.key=value" lines, each below a "# " comment line. */
public class Configuration {
	private final File file;
	private final Map<String, Property> properties = new TreeMap<>();

	public Configuration(File file) {
		this.file = file;
	}

	/** Reads the file if it exists; blank lines and other "#" lines are skipped. */
	public void load() {
		properties.clear();
		try {
			for (String line : file.exists() ? Files.readAllLines(file.toPath()) : Collections.<String>emptyList()) {
				int dot = line.indexOf('.');
				int equals = line.indexOf('=');
				if (!line.startsWith("#") && dot > 0 && equals > dot) properties.put(line.substring(0, equals), new Property(line.substring(dot + 1, equals), line.substring(equals + 1), false));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		List<String> lines = new ArrayList<>();
		properties.forEach((key, property) -> {
			lines.addAll(Arrays.asList("# " + property.comment, key + "=" + property.value, ""));
			property.changed = false;
		});
		try {
			Files.write(file.toPath(), lines);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Whether a value was added or set since the last load or save. */
	public boolean hasChanged() {
		return properties.values().stream().anyMatch(property -> property.changed);
	}

	public Property get(String category, String key, double defaultValue, String comment) {
		return get(category, key, String.valueOf(defaultValue), comment);
	}

	/** A missing key is added with its default, which marks the configuration changed. */
	private Property get(String category, String key, String defaultValue, String comment) {
		Property property = properties.computeIfAbsent(category + "." + key, name -> new Property(key, defaultValue, true));
		property.defaultValue = defaultValue;
		property.comment = comment;
		return property;
	}

	/** The stored value clamped to [minValue, maxValue]; the default when it is missing or unreadable. */
	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		return (float) Math.max(minValue, Math.min(maxValue, get(category, name, String.valueOf(defaultValue), comment).getDouble()));
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		return (int) Math.max(minValue, Math.min(maxValue, get(category, name, String.valueOf(defaultValue), comment).getDouble()));
	}
}
