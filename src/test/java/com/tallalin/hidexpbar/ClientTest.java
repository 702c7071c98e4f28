/*
 * Exercises the mod's client behaviour through the stub client. Each test first puts the bar's
 * animation in a known state with snapTo or animateTo, imported from HideXpBarAnimation. It then
 * feeds typed lines to the client loop through Printed and checks the printed sounds, sprites and
 * text positions, and the saved config file. The client, the animation and the config are static
 * and shared between tests, which is why each test sets its own starting state. The timing checks
 * rely on real sleeps.
 */
package com.tallalin.hidexpbar;

import static com.tallalin.hidexpbar.HideXpBarAnimation.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.regex.*;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.*;

/** On the client, with a player of level 5 halfway to the next. */
class ClientTest {
	/**
	 * This is the stub's single client instance, so the player set on it here is the one the HUD
	 * and the key handler read.
	 */
	private static final class_310 CLIENT = class_310.method_1551();
	private static final Path FILE = Path.of("config/hidexpbar.properties");

	@BeforeAll
	static void start() throws Exception {
		// The file is deleted before the entrypoints run, so the mod starts with no saved state.
		Files.deleteIfExists(FILE);
		Launcher.initializeClient();
	}

	@BeforeEach
	void join() {
		// Level 5 at progress 0.5 gives a progress width of (int)(0.5 * 183) = 91 in the stub bar,
		// hence "91x5" in the expected output.
		CLIENT.field_1724 = new class_746(5, 0.5F);
	}

	/** Matches pattern in a frame drawn mid-way through the bar fading in. */
	private static Matcher midFade(String pattern) throws Exception {
		snapTo(false);
		animateTo(true);
		// The sleep must land inside the reveal, because the patterns callers pass require an
		// alpha below 1.
		Thread.sleep(700);
		Matcher matcher = Pattern.compile(pattern).matcher(Printed.typing("\n"));
		assertTrue(matcher.find());
		return matcher;
	}

	@Test
	void f6FlipsAndSavesTheStateAnimatesAndCheersOnlyTheBarComingBackToAPlayer() throws Exception {
		snapTo(false);
		// A reveal plays the sound at volume 0.25, at the stub player's fixed position 0.5, 64,
		// 0.5.
		assertTrue(Printed.typing("F6\n").contains("sound hidexpbar:yay_its_back volume 0.25 at 0.5,64.0,0.5\n"));
		assertTrue(Files.readString(FILE).contains("hidden=false"));
		Thread.sleep(100);
		assertTrue(fadeProgress() > 0F && slideProgress() < 1F);

		// The second press hides the bar, which plays no sound, and a press with no player plays
		// none either.
		assertFalse(Printed.typing("F6\n").contains("sound"));
		assertTrue(Files.readString(FILE).contains("hidden=true"));
		CLIENT.field_1724 = null;
		assertFalse(Printed.typing("F6\n").contains("sound"));
	}

	@Test
	void concealingEndsAfter400msWhileRevealingStillRuns() throws InterruptedException {
		snapTo(true);
		animateTo(false);
		Thread.sleep(450);
		assertEquals(0F, fadeProgress());
		assertEquals(0F, slideProgress());

		animateTo(true);
		Thread.sleep(450);
		assertTrue(fadeProgress() > 0F && fadeProgress() < 1F);
	}

	@Test
	void toggleMidAnimationGoesOnFromTheCurrentValue() throws InterruptedException {
		snapTo(false);
		animateTo(true);
		Thread.sleep(300);
		float fade = fadeProgress(), slide = slideProgress();
		animateTo(false);
		assertEquals(fade, fadeProgress(), 0.05F);
		assertEquals(slide, slideProgress(), 0.05F);
	}

	@Test
	void experienceBarIsVanillaWhenOpaqueFadedMidWayAndAbsentWhenHiddenOrWithoutPlayer() throws Exception {
		snapTo(true);
		// The vanilla spot is x = (427 - 182) / 2 = 122 and y = 240 - 24 - 5 = 211.
		assertTrue(Printed.typing("\n").contains("background 182x5 at 122.0,211.0 alpha 1.00\nminecraft:hud/experience_bar_progress 91x5 at 122.0,211.0 colour FFFFFFFF"));
		// This draws the bar directly, bypassing the HUD, so hiding must suppress the bar draw
		// itself.
		Printed.Action bar = () -> new class_11224(CLIENT).method_70865(new class_332(CLIENT.method_22683()), null);
		snapTo(false);
		assertEquals("", Printed.by(bar));

		Matcher mid = midFade("background 182x5 at \\S+ alpha 0\\.(\\d\\d)\n.*progress 91x5 at \\S+ colour (\\w\\w)FFFFFF");
		// The progress colour's alpha byte must match the background alpha. For example, 0.40
		// gives 40 * 2.55 = 102, which is hex 66. The tolerance of 3 absorbs the two-digit
		// rounding.
		assertEquals(Integer.parseInt(mid.group(1)) * 2.55, Integer.parseInt(mid.group(2), 16), 3);
		CLIENT.field_1724 = null;
		// With no player, the draw must be skipped before the stub reads the player's progress.
		assertEquals("", Printed.by(bar));
	}

	@Test
	void levelNumberIsVanillaWhenOpaqueOutlinedWithAlphaMidWayAndAbsentWhenHidden() throws Exception {
		snapTo(true);
		// The text is 23 characters at 6 pixels each, so 138 wide, giving x = (427 - 138) / 2 =
		// 144 and y = 240 - 24 - 9 - 2 = 205.
		assertTrue(Printed.typing("\n").contains("FFFFFFFF\ntext gui.experience.level[5] at 144.0,205.0 colour FF80FF20\n"));
		// Mid-fade, the level is drawn four times in black as an outline and then in green, with
		// the outline's alpha matching the text's.
		Matcher mid = midFade("(text gui.experience.level\\[5] at \\S+ colour (\\w\\w)000000\n){4}text .* colour (\\w\\w)80FF20\n");
		assertTrue(mid.group(2).equals(mid.group(3)) && !mid.group(3).equals("FF"));
		snapTo(false);
		assertFalse(Printed.typing("\n").contains("text"));
	}

	@Test
	void hudIsDrawnUpTo7PixelsLowerSnappedToTheGuiScaleAndTheMatrixIsRestored() throws Exception {
		// With no player only the hotbar is drawn, which isolates the vertical offset.
		CLIENT.field_1724 = null;
		snapTo(false);
		String frame = "-- frame\nminecraft:hud/hotbar 182x22 at 122.0,225.0 alpha 1.00\n";
		// Hidden gives 218 + 7 = 225, and two identical frames show the matrix offset does not
		// build up across frames.
		assertEquals(frame + frame, Printed.typing("\n\n"));
		snapTo(true);
		assertEquals(frame.replace("225", "218"), Printed.typing("\n"));

		animateTo(false);
		Thread.sleep(100);
		Matcher hotbar = Pattern.compile("hotbar 182x22 at 122.0,(\\S+) ").matcher(Printed.typing("\n"));
		assertTrue(hotbar.find());
		float shift = Float.parseFloat(hotbar.group(1)) - 218F;
		// At GUI scale 2 the shift snaps to half pixels, for example 3.5.
		assertTrue(shift > 0F && shift < 7F && shift * 2 == Math.round(shift * 2));
	}

	@Test
	void locatorBarTakesThePlaceOnlyOnceTheBarHasFadedOut() throws Exception {
		snapTo(true);
		animateTo(false);
		assertFalse(Printed.typing("wait 100\n").contains("locator_bar"));
		// By now the 400 ms conceal is over, and the locator bar sits at 211 + 7 = 218, the hidden
		// HUD's full drop.
		assertTrue(Printed.typing("wait 350\n").contains("locator_bar_background 182x5 at 122.0,218.0 alpha 1.00"));
	}
}
