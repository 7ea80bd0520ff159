// Stand-in for Fabric Loader's API.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.Launch;

public interface FabricLoader {
    static FabricLoader getInstance() { return Launch.instance; }

    Path getConfigDir();
}
