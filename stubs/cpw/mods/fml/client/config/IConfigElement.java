package cpw.mods.fml.client.config;

import java.util.List;

/** Stand-in for FML's IConfigElement. */
public interface IConfigElement {
	List<IConfigElement> getChildElements();

	String getName();

	Object get();

	void set(Object value);
}
