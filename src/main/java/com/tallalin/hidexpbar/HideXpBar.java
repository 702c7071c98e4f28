package com.tallalin.hidexpbar;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3675;
import net.minecraft.class_5819;
import net.minecraft.class_746;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for Hide XP Bar. A client-side Fabric mod that fades the vanilla
 * experience bar out and slides the whole HUD down a few GUI pixels while the
 * bar is off.
 *
 * All rendering changes come from mixins (see {@code com.tallalin.hidexpbar.mixin}).
 * This class registers the sound and the keybinding, loads the persisted
 * initial state and wires up the toggle key.
 */
public class HideXpBar implements ClientModInitializer {
	public static final String MOD_ID = "hidexpbar";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private static final float SOUND_VOLUME = 0.25F;

	// Own keybinding category.
	private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
			class_2960.method_60655(MOD_ID, "toggle")
	);

	private static class_304 toggleKey;

	@Override
	public void onInitializeClient() {
		HideXpBarSounds.register();
		HideXpBarConfig.load();
		HideXpBarAnimation.snapTo(!HideXpBarConfig.isHidden());

		toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key." + MOD_ID + ".toggle",
				class_3675.class_307.field_1668,
				295, // F6
				CATEGORY
		));

		ClientTickEvents.END_CLIENT_TICK.register(HideXpBar::handleToggleKey);
	}

	/**
	 * Toggles the persisted state and kicks off the matching animation
	 * ({@link HideXpBarAnimation}) when the key is pressed.
	 */
	private static void handleToggleKey(class_310 client) {
		boolean toggled = false;
		while (toggleKey.method_1436()) {
			HideXpBarConfig.toggle();
			toggled = true;
		}

		if (!toggled) return;

		boolean nowShown = !HideXpBarConfig.isHidden();
		HideXpBarAnimation.animateTo(nowShown);

		// Only celebrate the bar coming back, not going away.
		class_746 player = client.field_1724;
		if (nowShown && player != null) {
			client.method_1483().method_4873(new class_1109(
					HideXpBarSounds.YAY_ITS_BACK,
					class_3419.field_15250,
					SOUND_VOLUME,
					1F,
					class_5819.method_43047(),
					player.method_23317(),
					player.method_23318(),
					player.method_23321()
			));
		}
	}
}
