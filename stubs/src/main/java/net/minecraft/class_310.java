// Stand-in for Minecraft's client: runs typed lines, draws frames.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    private final class_320 session;

    public class_310(String username, String players) {
        session = new class_320(uuid(username));
        field_1724 = new class_746(username, session.method_44717());
        List<class_742> world = new ArrayList<>(List.of(field_1724));
        for (String name : players.split(",")) {
            if (!name.isEmpty()) {
                world.add(new class_742(name, uuid(name)));
            }
        }
        field_1687 = new class_638(world);
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_320 method_1548() { return session; }

    /**
     * Each input line is handled and then followed by one printed frame; the game's own run method
     * reads no standard input and renders until the client stops.
     */
    public void run() throws IOException {
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.listeners()
                .forEach(callback -> callback.register(dispatcher, new class_7157()));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; drawFrame()) {
            try {
                if (line.startsWith("/") && line.endsWith("\t")) {
                    String text = line.substring(1, line.length() - 1);
                    System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(text)));
                } else if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1));
                } else if (line.equals("chat")) {
                    field_1755 = screen("chat_screen.title");
                } else if (line.equals("inventory")) {
                    field_1755 = screen("container.crafting");
                } else if (line.equals("close")) {
                    field_1755 = null;
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private void drawFrame() {
        class_1007 renderer = new class_1007();
        for (class_742 player : field_1687.method_18456()) {
            class_10055 state = new class_10055();
            class_4587 matrices = new class_4587();
            renderer.method_62604(player, state, 1.0F);
            renderer.method_4217(state, matrices);
            System.out.printf(Locale.ROOT, "%s %.4f %.4f %.4f %.4f%n", player.method_5477().getString(), matrices.x,
                    player.method_5751(), player.method_23320(), player.method_30951());
        }
    }

    private static class_437 screen(String key) {
        return new class_437(new class_2561.Plain(key, new class_2588(key)));
    }

    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
