// Stand-in for Minecraft's window: a fixed 854x480 window at GUI scale 2.
package net.minecraft;

public class class_1041 {
	public final int scaledWidth = 427, scaledHeight = 240;

	public double method_4495() {
		return 2;
	}
}
