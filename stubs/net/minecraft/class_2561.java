// Stand-in for Minecraft's text: a translation key and its arguments, shown as they are.
package net.minecraft;

import java.util.Arrays;

public record class_2561(String key, Object... args) implements class_5348 {
	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	@Override
	public String toString() {
		return key + Arrays.toString(args);
	}
}
