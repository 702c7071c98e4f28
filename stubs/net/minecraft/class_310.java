// Stand-in for Minecraft's client (MinecraftClient): the instance the mod reads, and the loop that the start runs.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public class_746 field_1724;
	private final class_1144 soundManager = new class_1144();
	private final class_1041 window = new class_1041();
	private final class_329 hud = new class_329(this);
	private final class_332 context = new class_332(window);

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_1144 method_1483() {
		return soundManager;
	}

	public class_1041 method_22683() {
		return window;
	}

	/** Reads typed lines until quit or the end of input: each may hold an action, then one tick and one frame run. */
	public void run(BufferedReader in) throws IOException, InterruptedException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("F6")) {
				KeyBindingHelper.KEYS.stream().filter(key -> key.code == 295).forEach(key -> key.timesPressed++);
			} else if (words[0].equals("join")) {
				field_1724 = new class_746(Integer.parseInt(words[1]), Float.parseFloat(words[2]));
			} else if (words[0].equals("wait")) {
				Thread.sleep(Long.parseLong(words[1]));
			}
			ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
			System.out.println("-- frame");
			hud.method_1760(context);
		}
	}
}
