// Stand-in for Minecraft's registry: keeps what is registered under its id.
package net.minecraft;

import java.util.HashMap;

public class class_2378<T> extends HashMap<class_2960, T> {
	public static <T> T method_10230(class_2378<T> registry, class_2960 id, T value) {
		registry.put(id, value);
		return value;
	}
}
