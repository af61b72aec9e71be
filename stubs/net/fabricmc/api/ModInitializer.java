// Stand-in for Fabric Loader's ModInitializer; the real loader supplies it, so it is not in the jar.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
