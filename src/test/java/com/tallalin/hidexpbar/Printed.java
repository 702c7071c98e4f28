package com.tallalin.hidexpbar;

import java.io.*;

import net.minecraft.class_310;

/** What the game prints while an action runs, or while the client runs typed lines. */
final class Printed {
	interface Action {
		void run() throws Exception;
	}

	static String by(Action action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	static String typing(String lines) throws Exception {
		return by(() -> class_310.method_1551().run(new BufferedReader(new StringReader(lines))));
	}
}
