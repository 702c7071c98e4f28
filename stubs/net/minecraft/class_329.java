// Stand-in for Minecraft's in-game HUD: the hotbar, then, with a player, the XP bar (or the locator bar) and the level.
package net.minecraft;

public class class_329 {
	private static final class_2960 HOTBAR = class_2960.method_60656("hud/hotbar");
	private static final class_2960 LOCATOR_BAR = class_2960.method_60656("hud/locator_bar_background");

	private final class_310 client;
	private final class_11224 experienceBar;
	private final class_327 textRenderer = new class_327();

	public class_329(class_310 client) {
		this.client = client;
		this.experienceBar = new class_11224(client);
	}

	public void method_1760(class_332 context) {
		context.method_71501(class_10799.field_56883, HOTBAR, (context.method_51421() - 182) / 2, context.method_51443() - 22, 182, 22, 1F);
		if (client.field_1724 != null) method_55805(context);
	}

	/** Whether the XP bar, not the locator bar, takes the bar's place. */
	private boolean method_70840() {
		return true;
	}

	private void method_55805(class_332 context) {
		if (method_70840()) {
			experienceBar.method_70865(context, null);
		} else {
			class_1041 window = client.method_22683();
			context.method_71501(class_10799.field_56883, LOCATOR_BAR, experienceBar.method_70864(window), experienceBar.method_70867(window), 182, 5, 1F);
		}
		class_11223.method_70866(context, textRenderer, client.field_1724.experienceLevel);
	}
}
