/*
 * Registers a client command, scale, that takes a height and an optional player name and writes
 * the height into MainClient.config. Without a name, the height is stored for the UUID of
 * client.field_1724. With a name, the handler searches the players of client.field_1687 for an
 * exact name match and stores the height for the first match. Suggestions for the name come from
 * that same player list, and nothing is suggested while field_1687 is null. The name reset instead
 * clears every stored height.
 */
package de.evdevel.playerscaler.client;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ScaleCommand {
    public static LiteralArgumentBuilder<FabricClientCommandSource> build() {
        var command = ClientCommandManager.literal("scale");
        command.then(
                ClientCommandManager.argument(
                                "height", DoubleArgumentType.doubleArg(1.2D, 2.5D)
                        )
                        .executes(ScaleCommand::handleExecutionWithoutPlayer)
                        .then(ClientCommandManager.argument("player", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    class_310 client = class_310.method_1551();
                                    if (client.field_1687 != null) {
                                        client.field_1687.method_18456().forEach(player ->
                                                builder.suggest(player.method_5477().getString())
                                        );
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(ScaleCommand::handleExecutionWithPlayer)
                        )
        );

        return command;
    }

    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess) ->
                commandDispatcher.register(ScaleCommand.build())
        );
    }

    private static int handleExecutionWithPlayer(CommandContext<FabricClientCommandSource> context) {
        class_310 client = class_310.method_1551();
        double value = DoubleArgumentType.getDouble(context, "height");
        String playerName = StringArgumentType.getString(context, "player");
        // The name reset is checked before any player lookup and empties config.json. The height
        // argument is still required but unused on this path, as in "scale 1.8 reset".
        if (playerName.equals("reset")) {
            MainClient.config.reset();
        } else {
            if (client.field_1687 != null) {
                // If no loaded player has exactly that name, or field_1687 is null, nothing is
                // written and the command still returns 1.
                client.field_1687.method_18456().stream()
                        .filter(p -> p.method_5477().getString().equals(playerName))
                        .findFirst()
                        .ifPresent(p -> MainClient.config.setPlayer(p.method_5667(), value));
            }
        }
        return 1;
    }

    private static int handleExecutionWithoutPlayer(CommandContext<FabricClientCommandSource> context) {
        class_310 client = class_310.method_1551();
        double value = DoubleArgumentType.getDouble(context, "height");
        MainClient.config.setPlayer(client.field_1724.method_5667(), value);

        return 1;
    }
}
