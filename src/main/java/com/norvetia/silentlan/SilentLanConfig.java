/*
 * Holds the mod's settings in public static fields and keeps them in step with silentlan.json in
 * the Fabric config directory. load parses the file with Gson into the private Data holder and
 * copies its values into the statics. When the file is absent or unreadable, save writes the
 * current statics out as pretty-printed JSON, so a default file appears.
 */
package com.norvetia.silentlan;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SilentLanConfig {

	private static final Logger LOGGER = LoggerFactory.getLogger("silentlan");
	private static final com.google.gson.Gson GSON = new com.google.gson.GsonBuilder().setPrettyPrinting().create();

	public static boolean offlineMode = true;
	public static boolean uuidFixer = false;  // OFF by default
	public static java.util.List<String> forceOfflinePlayers = java.util.Collections.emptyList();

	private SilentLanConfig() {}

	private static final class Data {
		/**
		 * Gson builds Data with its constructor, so keys missing from the JSON keep these initial
		 * values.
		 */
		boolean offlineMode = true;
		boolean uuidFixer = false;
		java.util.List<String> forceOfflinePlayers = java.util.Collections.emptyList();
	}

	public static void load() {
		Path p = FabricLoader.getInstance().getConfigDir().resolve("silentlan.json");
		if (Files.exists(p)) {
			try {
				String json = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
				Data d = GSON.fromJson(json, Data.class);
				// Gson yields null for empty input; the current values are then kept and the file
				// is not rewritten.
				if (d != null) {
					offlineMode = d.offlineMode;
					uuidFixer = d.uuidFixer;
					// A JSON null list becomes an empty list, so readers never get null.
					forceOfflinePlayers = d.forceOfflinePlayers != null ? d.forceOfflinePlayers : java.util.Collections.emptyList();
				}
			} catch (IOException | com.google.gson.JsonParseException e) {
				LOGGER.warn("[SilentLan] Cannot read config, using defaults.", e);
				save(p);
			}
		} else {
			save(p);
		}
	}

	private static void save(Path p) {
		try {
			Data d = new Data();
			d.offlineMode = offlineMode;
			d.uuidFixer = uuidFixer;
			d.forceOfflinePlayers = forceOfflinePlayers;
			Files.write(p, GSON.toJson(d).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			LOGGER.warn("[SilentLan] Cannot save config.", e);
		}
	}
}
