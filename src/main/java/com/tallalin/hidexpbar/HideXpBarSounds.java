package com.tallalin.hidexpbar;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Sounds this mod adds to the sound event registry.
 *
 * Here, the sound {@link #YAY_ITS_BACK} is used to indicate that the XP bar
 * got revealed again.
 */
public final class HideXpBarSounds {
	public static final class_2960 YAY_ITS_BACK_ID = class_2960.method_60655(HideXpBar.MOD_ID, "yay_its_back");
	public static final class_3414 YAY_ITS_BACK = class_3414.method_47908(YAY_ITS_BACK_ID);

	private HideXpBarSounds() {
	}

	public static void register() {
		class_2378.method_10230(class_7923.field_41172, YAY_ITS_BACK_ID, YAY_ITS_BACK);
	}
}
