package net.minecraftforge.common.config;

/** Stand-in for Forge's Property: a config value, kept as text. */
public class Property {
	final String name;
	String value;
	String comment;
	double defaultValue;
	boolean changed;

	Property(String name, String value, boolean changed) {
		this.name = name;
		this.value = value;
		this.changed = changed;
	}

	public double getDouble() {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
