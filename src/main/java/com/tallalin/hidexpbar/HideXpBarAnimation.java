package com.tallalin.hidexpbar;

import net.minecraft.class_3532;

/**
 * Drives the fade/slide animation between the XP bar being shown and hidden.
 *
 * Opacity and vertical slide run with separate durations: opacity is
 * smoothstep-eased, the slide is ease-out cubic. Revealing takes longer than
 * concealing.
 *
 * Animations run against wall-clock time (not game ticks), so they stay smooth
 * at uncapped framerates.
 */
public final class HideXpBarAnimation {
	/** How long the bar takes to fade out. */
	public static final long FADE_CONCEAL_MS = 400L;

	/** How long the bar takes to slide back up into view. */
	private static final long SLIDE_REVEAL_MS = 550L;

	/** How long the bar takes to slide down and out of view. */
	private static final long SLIDE_CONCEAL_MS = 400L;

	/** How long the bar takes to fade back in. */
	public static final long FADE_REVEAL_MS = 1952L;

	private HideXpBarAnimation() {
	}

	private static float fadeStart;
	private static float fadeTarget;
	private static float slideStart;
	private static float slideTarget;
	private static long startMillis;
	private static long fadeDuration = 1L;
	private static long slideDuration = 1L;

	/**
	 * Immediately sets the bar to the matching resting state without any
	 * animation. Used on startup, before the first frame is ever rendered.
	 */
	public static void snapTo(boolean visible) {
		float value = visible ? 1F : 0F;
		fadeStart = fadeTarget = value;
		slideStart = slideTarget = value;
		startMillis = 0L;
		fadeDuration = 1L;
		slideDuration = 1L;
	}

	/**
	 * Starts animating toward the given visibility, measured from wherever
	 * both values currently are so this is safe to call mid-animation (e.g.
	 * toggling again while a previous fade is still running).
	 */
	public static void animateTo(boolean visible) {
		fadeStart = fadeProgress();
		slideStart = slideProgress();
		fadeTarget = visible ? 1F : 0F;
		slideTarget = visible ? 1F : 0F;
		fadeDuration = visible ? FADE_REVEAL_MS : FADE_CONCEAL_MS;
		slideDuration = visible ? SLIDE_REVEAL_MS : SLIDE_CONCEAL_MS;
		startMillis = System.currentTimeMillis();
	}

	/** Current opacity (0 = invisible, 1 = fully opaque), smoothstep-eased over this animation's own duration. */
	public static float fadeProgress() {
		float t = elapsedFraction(fadeDuration);
		return t >= 1F ? fadeTarget : class_3532.method_16439(smoothstep(t), fadeStart, fadeTarget);
	}

	/** Current vertical slide progress, ease-out cubic over this animation's own duration. */
	public static float slideProgress() {
		float t = elapsedFraction(slideDuration);
		return t >= 1F ? slideTarget : class_3532.method_16439(easeOutCubic(t), slideStart, slideTarget);
	}

	/** Fraction of {@code duration} that has elapsed since the last {@link #animateTo} call, capped at 1. */
	private static float elapsedFraction(long duration) {
		long elapsed = System.currentTimeMillis() - startMillis;
		return elapsed >= duration ? 1F : (float) elapsed / duration;
	}

	/** Smooth, symmetric ease-in-out (smoothstep): slow at both ends. */
	private static float smoothstep(float t) {
		return t * t * (3F - 2F * t);
	}

	/** Ease-out cubic: starts fast, then decelerates. */
	private static float easeOutCubic(float t) {
		float inv = 1F - t;
		return 1F - inv * inv * inv;
	}
}
