package com.tallalin.hidexpbar.mixin;

import com.tallalin.hidexpbar.HideXpBarAnimation;

import net.minecraft.class_11223;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_329.class)
public class InGameHudMixin {
	/**
	 * How far (GUI pixels) the whole HUD is translated downward while the bar
	 * is off.
	 */
	private static final float SHIFT = 7F;
	private static final int LEVEL_TEXT_COLOR = 0xFF80FF20;
	private boolean hidexpbar_shifted;

	/**
	 * Once the XP bar is fully faded out, reports false here so the locator
	 * bar can take its place.
	 */
	@Inject(method = "method_70840", at = @At("HEAD"), cancellable = true)
	private void hidexpbar_yieldToLocatorBar(CallbackInfoReturnable<Boolean> cir) {
		if (HideXpBarAnimation.fadeProgress() <= 0f) {
			cir.setReturnValue(false);
		}
	}

	/**
	 * Handles the fading of the XP level text during reveal or conceal of
	 * the XP bar.
	 */
	@Redirect(method = "method_55805", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_11223;method_70866(Lnet/minecraft/class_332;Lnet/minecraft/class_327;I)V"))
	private void hidexpbar_fadeExperienceLevel(class_332 context, class_327 textRenderer, int level) {
		float alpha = HideXpBarAnimation.fadeProgress();

		// Fully hidden - draw nothing.
		if (alpha <= 0F) {
			return;
		}

		// Fully opaque - use the vanilla render.
		// No fade animation is active right now.
		if (alpha >= 1F) {
			class_11223.method_70866(context, textRenderer, level);
			return;
		}

		// Mid-fade: redraw the level text manually (instead of the vanilla helper) because
		// it has no alpha parameter - scale both colors by alpha instead.
		class_2561 text = class_2561.method_43469("gui.experience.level", level);
		int xLeft = (context.method_51421() - textRenderer.method_27525(text)) / 2;
		int y = context.method_51443() - 24 - 9 - 2;
		int outline = hidexpbar_withAlpha(0xFF000000, alpha);
		int body = hidexpbar_withAlpha(LEVEL_TEXT_COLOR, alpha);

		context.method_51439(textRenderer, text, xLeft + 1, y, outline, false);
		context.method_51439(textRenderer, text, xLeft - 1, y, outline, false);
		context.method_51439(textRenderer, text, xLeft, y + 1, outline, false);
		context.method_51439(textRenderer, text, xLeft, y - 1, outline, false);
		context.method_51439(textRenderer, text, xLeft, y, body, false);
	}

	/**
	 * Translates the whole HUD down by the current slide offset before it
	 * renders anything.
	 */
	@Inject(method = "method_1760", at = @At("HEAD"))
	private void hidexpbar_shiftDownStart(class_332 context, CallbackInfo ci) {
		float offset = hidexpbar_snapToScreenPixel((1F - HideXpBarAnimation.slideProgress()) * SHIFT);
		hidexpbar_shifted = offset > 0F;
		if (hidexpbar_shifted) {
			context.method_51448().pushMatrix();
			context.method_51448().translate(0F, offset);
		}
	}

	/** Restores the matrix {@link #hidexpbar_shiftDownStart} pushed, once the whole HUD has rendered. */
	@Inject(method = "method_1760", at = @At("TAIL"))
	private void hidexpbar_shiftDownEnd(class_332 context, CallbackInfo ci) {
		if (hidexpbar_shifted) {
			context.method_51448().popMatrix();
		}
	}

	/** Returns argb, with its alpha channel scaled by {@code alpha} (0..1); RGB is left untouched. */
	private static int hidexpbar_withAlpha(int argb, float alpha) {
		int a = (int) (((argb >>> 24) & 0xFF) * class_3532.method_15363(alpha, 0F, 1F));
		return (a << 24) | (argb & 0xFFFFFF);
	}

	/**
	 * Snaps a GUI-space translation to the nearest physical pixel boundary,
	 * using the window's GUI scale, so the shifted HUD stays sharp.
	 */
	private static float hidexpbar_snapToScreenPixel(float guiPixels) {
		double scale = class_310.method_1551().method_22683().method_4495();
		if (scale <= 0D) return guiPixels;
		return (float) (Math.round(guiPixels * scale) / scale);
	}
}
