// Stand-in for Minecraft's sound manager: prints each sound it plays.
package net.minecraft;

public class class_1144 {
	public void method_4873(class_1109 sound) {
		System.out.printf("sound %s volume %.2f at %s,%s,%s%n", sound.sound().id(), sound.volume(), sound.x(), sound.y(), sound.z());
	}
}
