/*
 * Tests how SilentLanConfig loads and saves by writing a config file into a temporary game folder
 * and running the stub loader on it. Its static fields persist between starts and tests, so each
 * case sets or checks them around start.
 */
package com.norvetia.silentlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SilentLanTest {
	@Rule
	public TemporaryFolder game = new TemporaryFolder();

	/**
	 * Writes json only when it is non-null, then returns the file as the mod left it; a missing
	 * file makes readString throw.
	 */
	private String start(String json) throws Exception {
		File f = new File(game.getRoot(), "config/silentlan.json");
		if (json != null) {
			f.getParentFile().mkdir();
			Files.writeString(f.toPath(), json);
		}
		FabricLoader.main(new String[] {game.getRoot().getPath()});
		return Files.readString(f.toPath());
	}

	@Test
	public void firstStartWritesDefaults() throws Exception {
		// Static values carry over from other tests, so they are set here; with no file, the mod
		// is expected to write these values as two-space-indented JSON.
		SilentLanConfig.offlineMode = true;
		SilentLanConfig.uuidFixer = false;
		SilentLanConfig.forceOfflinePlayers = List.of();
		assertEquals("{\n  \"offlineMode\": true,\n  \"uuidFixer\": false,\n  \"forceOfflinePlayers\": []\n}", start(null));
	}

	@Test
	public void readsUserValuesAndNullListBecomesEmpty() throws Exception {
		start("{\"offlineMode\": false, \"uuidFixer\": true, \"forceOfflinePlayers\": [\"Alex\", \"Sam\"]}");
		assertFalse(SilentLanConfig.offlineMode);
		assertTrue(SilentLanConfig.uuidFixer);
		assertEquals(List.of("Alex", "Sam"), SilentLanConfig.forceOfflinePlayers);
		start("{\"forceOfflinePlayers\": null}");
		assertEquals(List.of(), SilentLanConfig.forceOfflinePlayers);
	}

	@Test
	public void malformedFileIsRewrittenAndEmptyFileKept() throws Exception {
		SilentLanConfig.forceOfflinePlayers = List.of("Alex");
		// An empty file is kept as is and the list keeps its earlier value, while broken JSON is
		// rewritten from the current fields.
		assertEquals("", start(""));
		assertEquals(List.of("Alex"), SilentLanConfig.forceOfflinePlayers);
		assertTrue(start("{\"offlineMode\": fals").contains("\"Alex\""));
	}
}
