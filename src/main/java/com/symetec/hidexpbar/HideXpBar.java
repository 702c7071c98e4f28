/*
 * Fabric client entrypoint with an empty initializer, plus a public mod identifier constant.
 */
package com.symetec.hidexpbar;

import net.fabricmc.api.ClientModInitializer;

public class HideXpBar implements ClientModInitializer {

	public static final String MOD_ID = "hidexpbar";

	@Override
	public void onInitializeClient() {
	}

}
