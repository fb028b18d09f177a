package net.minecraftforge.common.config;

/** Stand-in for Forge's Property: one value of a configuration, kept as text. */
public class Property {
	private final String name;
	String value;
	String comment;
	String defaultValue;
	boolean changed;

	Property(String name, String value, boolean changed) {
		this.name = name;
		this.value = value;
		this.changed = changed;
	}

	public String getName() {
		return name;
	}

	public double getDouble() {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return Double.parseDouble(defaultValue);
		}
	}
}
