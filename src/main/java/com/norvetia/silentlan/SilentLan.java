/*
 * Mod entry point: loads the config into SilentLanConfig's static fields once at startup, then
 * logs the three resulting settings.
 */
package com.norvetia.silentlan;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SilentLan implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("silentlan");

	@Override
	public void onInitialize() {
		// Must run before the log line, which reads the fields this call sets.
		SilentLanConfig.load();
		LOGGER.info("[SilentLan] offlineMode={} uuidFixer={} forceOffline={}", SilentLanConfig.offlineMode, SilentLanConfig.uuidFixer, SilentLanConfig.forceOfflinePlayers);
	}
}
