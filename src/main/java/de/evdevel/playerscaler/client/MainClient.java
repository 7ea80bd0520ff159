/*
 * Client entry point. It takes the UUID from class_310.method_1551().method_1548().method_44717(),
 * creates the two JSON stores in a playerscaler folder under the loader's config directory, and
 * registers both client commands. The commands and mixins read these static fields without null
 * checks, so they are all set here.
 */
package de.evdevel.playerscaler.client;

import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class MainClient implements ClientModInitializer {
    public static final String MOD_ID = "playerscaler";

    public static DataHandler config;
    public static SettingsHandler settings;
    public static UUID clientUUID;

    @Override
    public void onInitializeClient() {
        class_310 client = class_310.method_1551();
        clientUUID = client.method_1548().method_44717();

        Path path = FabricLoader.getInstance().getConfigDir();
        config = new DataHandler(path.resolve(MOD_ID).resolve("config.json"));
        settings = new SettingsHandler(path.resolve(MOD_ID).resolve("settings.json"));
        ScaleCommand.register();
        ChangeEyeHeightCommand.register();
    }
}
