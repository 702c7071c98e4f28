// Stand-in for Minecraft's HUD bar: where a bar sits, and the XP level number drawn above it.
package net.minecraft;

public interface class_11223 {
	default int method_70864(class_1041 window) {
		return (window.scaledWidth - 182) / 2;
	}

	default int method_70867(class_1041 window) {
		return window.scaledHeight - 24 - 5;
	}

	static void method_70866(class_332 context, class_327 textRenderer, int level) {
		class_2561 text = class_2561.method_43469("gui.experience.level", level);
		int x = (context.method_51421() - textRenderer.method_27525(text)) / 2;
		context.method_51439(textRenderer, text, x, context.method_51443() - 24 - 9 - 2, 0xFF80FF20, false);
	}
}
