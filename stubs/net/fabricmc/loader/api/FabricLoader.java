// Stand-in for Fabric Loader: gives the config folder and, as the host does, starts the mods that fabric.mod.json names.
package net.fabricmc.loader.api;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private Path configDir = Path.of("config");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return configDir;
	}

	/**
	 * Only this stub has main: it puts config under args[0] and runs fabric.mod.json's main
	 * entrypoints.
	 */
	public static void main(String[] args) throws Exception {
		INSTANCE.configDir = Files.createDirectories(Path.of(args.length > 0 ? args[0] : ".", "config"));
		String json = new String(FabricLoader.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
		for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
		}
	}
}
