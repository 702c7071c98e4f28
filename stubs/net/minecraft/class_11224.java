// Stand-in for Minecraft's experience bar: background and progress sprites.
package net.minecraft;

/**
 * Draws the background, then the progress sprite cut to progress times 183 pixels.
 */
public class class_11224 implements class_11223 {
	private static final class_2960 BACKGROUND = class_2960.method_60656("hud/experience_bar_background");
	private static final class_2960 PROGRESS = class_2960.method_60656("hud/experience_bar_progress");

	private final class_310 field_59843;

	public class_11224(class_310 client) {
		this.field_59843 = client;
	}

	public void method_70865(class_332 context, class_9779 tickCounter) {
		int x = method_70864(field_59843.method_22683());
		int y = method_70867(field_59843.method_22683());
		int width = (int) (field_59843.field_1724.field_7510 * 183.0F);
		context.method_71501(class_10799.field_56883, BACKGROUND, x, y, 182, 5, 1F);
		if (width > 0) context.method_52708(class_10799.field_56883, PROGRESS, 182, 5, 0, 0, x, y, width, 5, 0xFFFFFFFF);
	}
}
