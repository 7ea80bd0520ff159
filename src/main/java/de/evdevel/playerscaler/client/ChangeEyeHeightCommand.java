/*
 * Registers a client command, changeEyeHeight, that takes one boolean argument named change and
 * stores it under the changeEyeHeight key of MainClient.settings. build() assembles the Brigadier
 * tree, register() hooks it into the client command registration event, and handleExecution() runs
 * once the argument is given. MainClient.settings must be assigned before the command runs,
 * because the handler writes through it without a check.
 */
package de.evdevel.playerscaler.client;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

@Environment(EnvType.CLIENT)
public class ChangeEyeHeightCommand {
    public static LiteralArgumentBuilder<FabricClientCommandSource> build() {
        // The literal node has no executes of its own, so typing changeEyeHeight without a value
        // fails to parse. Only the argument node runs the handler.
        var command = ClientCommandManager.literal("changeEyeHeight");
        command.then(
                ClientCommandManager.argument(
                                "change", BoolArgumentType.bool()
                        )
                        .executes(ChangeEyeHeightCommand::handleExecution)
        );

        return command;
    }

    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess) ->
                commandDispatcher.register(ChangeEyeHeightCommand.build())
        );
    }

    private static int handleExecution(CommandContext<FabricClientCommandSource> context) {
        boolean value = BoolArgumentType.getBool(context, "change");
        // Each run rewrites settings.json in full. EntityMixin reads this key on every call it
        // intercepts.
        MainClient.settings.setBool("changeEyeHeight", value);

        return 1;
    }
}
