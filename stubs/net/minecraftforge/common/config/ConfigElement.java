package net.minecraftforge.common.config;

import java.util.List;
import java.util.stream.Collectors;

import cpw.mods.fml.client.config.IConfigElement;

/** Stand-in for Forge's ConfigElement, of a category or a Property. */
public class ConfigElement implements IConfigElement {
	private ConfigCategory category;
	private Property property;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
	}

	public ConfigElement(Property property) {
		this.property = property;
	}

	/**
	 * On a property this throws, as does get on a category, while Forge's returns null in both
	 * cases.
	 */
	public List<IConfigElement> getChildElements() {
		return category.values().stream().<IConfigElement>map(ConfigElement::new).collect(Collectors.toList());
	}

	public String getName() {
		return category != null ? category.name : property.name;
	}

	public Object get() {
		return property.value;
	}

	public void set(Object value) {
		property.value = String.valueOf(value);
		property.changed = true;
	}
}
