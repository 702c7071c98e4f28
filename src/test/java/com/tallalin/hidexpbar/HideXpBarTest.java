/*
 * Checks the mod's start-up and config loading: a file saying hidden=false is written before the
 * client entrypoints run, and the tests then read what they registered and loaded.
 */
package com.tallalin.hidexpbar;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.*;

class HideXpBarTest {
	private static final Path FILE = Path.of("config/hidexpbar.properties");

	@BeforeAll
	static void start() throws Exception {
		Files.createDirectories(FILE.getParent());
		Files.writeString(FILE, "hidden=false");
		Launcher.initializeClient();
	}

	@Test
	void startRegistersTheSoundAndTheKeyAndRestsInTheSavedState() {
		assertTrue(class_7923.field_41172.containsKey(class_2960.method_60655("hidexpbar", "yay_its_back")));
		class_304 key = KeyBindingHelper.KEYS.get(0);
		// 295 is the GLFW code for F6, and the key binding is assumed to be the first one
		// registered.
		assertEquals(List.of("key.hidexpbar.toggle", 295, "hidexpbar:toggle"), List.of(key.translationKey, key.code, key.category.id().toString()));
		// With hidden=false saved, both progress values start at 1 with no animation.
		assertEquals(1F, HideXpBarAnimation.fadeProgress());
		assertEquals(1F, HideXpBarAnimation.slideProgress());
	}

	@Test
	void configKeepsItsStateWhenTheFileIsUnreadableAndIsHiddenWhenTheFileLacksIt() throws Exception {
		assertFalse(HideXpBarConfig.isHidden());
		Files.delete(FILE);
		// A directory in the file's place makes reading fail, and the state is expected to stay as
		// it was.
		Files.createDirectories(FILE);
		HideXpBarConfig.load();
		assertFalse(HideXpBarConfig.isHidden());
		Files.delete(FILE);
		// A file without the hidden key gives hidden.
		Files.writeString(FILE, "other=false");
		HideXpBarConfig.load();
		assertTrue(HideXpBarConfig.isHidden());
	}
}
