package com.tallalin.hidexpbar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Persists whether the XP bar is currently hidden, as a {@link Properties}
 * file in the Fabric config directory.
 */
public final class HideXpBarConfig {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(HideXpBar.MOD_ID + ".properties");
	private static final String HIDDEN_KEY = "hidden";
	private static final boolean HIDDEN_DEFAULT = true;

	private HideXpBarConfig() {}

	private static boolean hidden = HIDDEN_DEFAULT;

	public static boolean isHidden() {
		return hidden;
	}

	/** Flips the persisted state and writes it straight back to disk. */
	public static void toggle() {
		hidden = !hidden;
		save();
	}

	/** Loads the persisted state from disk, if an existing config file is present. */
	public static void load() {
		if (!Files.exists(FILE)) return;

		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(FILE)) {
			properties.load(in);
		} catch (IOException e) {
			HideXpBar.LOGGER.warn("Could not read {}, falling back to defaults", FILE, e);
			return;
		}

		String value = properties.getProperty(HIDDEN_KEY);
		hidden = value == null ? HIDDEN_DEFAULT : Boolean.parseBoolean(value);
	}

	private static void save() {
		Properties properties = new Properties();
		properties.setProperty(HIDDEN_KEY, Boolean.toString(hidden));

		try {
			Files.createDirectories(FILE.getParent());
			try (OutputStream out = Files.newOutputStream(FILE)) {
				properties.store(out, "Hide XP Bar");
			}
		} catch (IOException e) {
			HideXpBar.LOGGER.warn("Could not write {}", FILE, e);
		}
	}
}
