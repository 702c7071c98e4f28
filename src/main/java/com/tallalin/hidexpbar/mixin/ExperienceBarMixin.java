package com.tallalin.hidexpbar.mixin;

import com.tallalin.hidexpbar.HideXpBarAnimation;

import net.minecraft.class_10799;
import net.minecraft.class_11223;
import net.minecraft.class_11224;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_11224.class)
public class ExperienceBarMixin {
	private static final class_2960 HIDEXPBAR_BACKGROUND = class_2960.method_60656("hud/experience_bar_background");
	private static final class_2960 HIDEXPBAR_PROGRESS = class_2960.method_60656("hud/experience_bar_progress");

	@Shadow
	@Final
	private class_310 field_59843;

	/**
	 * While the bar is not fully opaque, cancels the vanilla render and redraws
	 * the background and progress faded by the current fade level, so the
	 * bar can fade in and out.
	 */
	@Inject(method = "method_70865", at = @At("HEAD"), cancellable = true)
	private void hidexpbar_fadeBar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		float alpha = HideXpBarAnimation.fadeProgress();

		// Fully opaque - let the vanilla render run untouched.
		if (alpha >= 1F) return;

		// Fading or hidden - the vanilla render is replaced.
		ci.cancel();
		if (alpha <= 0F) return; // Fully hidden - nothing to render.

		class_746 player = field_59843.field_1724;
		if (player == null || player.method_7349() <= 0) return; // No player or no XP needed - nothing to render.

		class_11223 self = (class_11223) (Object) this;
		int xLeft = self.method_70864(field_59843.method_22683());
		int y = self.method_70867(field_59843.method_22683());
		int progressWidth = (int) (player.field_7510 * 183.0F);

		context.method_71501(class_10799.field_56883, HIDEXPBAR_BACKGROUND, xLeft, y, 182, 5, alpha);

		if (progressWidth > 0) {
			int color = (Math.round(alpha * 255F) << 24) | 0xFFFFFF;
			context.method_52708(class_10799.field_56883, HIDEXPBAR_PROGRESS, 182, 5, 0, 0, xLeft, y, progressWidth, 5, color);
		}
	}
}
