// Stand-in for Minecraft's DrawContext: draws through its matrix by printing each draw.
package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
	private final class_1041 window;

	public class_332(class_1041 window) {
		this.window = window;
	}

	public int method_51421() {
		return window.scaledWidth;
	}

	public int method_51443() {
		return window.scaledHeight;
	}

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	public void method_71501(Object pipeline, class_2960 sprite, int x, int y, int width, int height, float alpha) {
		print(sprite + " " + width + "x" + height, x, y, String.format("alpha %.2f", alpha));
	}

	public void method_52708(Object pipeline, class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height, int color) {
		print(sprite + " " + width + "x" + height, x, y, String.format("colour %08X", color));
	}

	/**
	 * The shadow flag and the text renderer are ignored in this stub, whereas Minecraft's
	 * DrawContext draws a drop shadow when the flag is true.
	 */
	public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		print("text " + text, x, y, String.format("colour %08X", color));
	}

	private void print(String what, int x, int y, String paint) {
		Vector2f at = matrices.transformPosition(x, y, new Vector2f());
		System.out.println(what + " at " + at.x + "," + at.y + " " + paint);
	}
}
