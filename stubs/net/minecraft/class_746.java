// Stand-in for Minecraft's client player (ClientPlayerEntity): at the spawn point, with the experience it joined with.
package net.minecraft;

public class class_746 {
	public final int experienceLevel;
	public final float field_7510;

	public class_746(int experienceLevel, float progress) {
		this.experienceLevel = experienceLevel;
		this.field_7510 = progress;
	}

	public double method_23317() {
		return 0.5;
	}

	public double method_23318() {
		return 64;
	}

	public double method_23321() {
		return 0.5;
	}

	/** The experience that the next level needs. */
	public int method_7349() {
		if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
		return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
	}
}
