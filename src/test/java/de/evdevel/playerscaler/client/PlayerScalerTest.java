/*
 * Starts the client in a separate JVM through Launch, as own player Steve beside player Alex. Each
 * test types lines on the client's standard input, then matches the printed frames or the JSON
 * files in a fresh temporary game directory. Every input line yields one frame of two lines, and
 * two runs in one test share the same files.
 */
package de.evdevel.playerscaler.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Frame lines: name, model scale, three eye height values.
class PlayerScalerTest {
    private static final String STEVE = "Steve 0.9375 1.6200 .*";
    private static final String ALEX = "Alex 0.9375 1.6200 .*";
    /**
     * A stored 2.4 scales both numbers by 2.4 / 1.8, so 0.9375 becomes 1.25 and 1.62 becomes 2.16.
     */
    private static final String ALEX_2_4 = "Alex 1.2500 2.1600 .*";

    @TempDir
    Path dir;

    private List<String> run(String... lines) throws IOException {
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Launch",
                "--username", "Steve", "--players", "Alex", "--gameDir", dir.toString()).start();
        // Closing input ends the client's read loop; without it the read below never finishes.
        try (Writer in = client.outputWriter(UTF_8)) {
            in.write(String.join("\n", lines) + "\n");
        }
        return client.inputReader(UTF_8).lines().toList();
    }

    private Path file(String name) {
        return dir.resolve("config/playerscaler/" + name);
    }

    @Test
    void loadCreatesBothFilesAndFillsAZeroLengthOne() throws IOException {
        Files.createDirectories(file(""));
        Files.createFile(file("config.json"));
        run();
        assertEquals("{}{}", Files.readString(file("config.json")) + Files.readString(file("settings.json")));
    }

    @Test
    void scaleSetsTheOwnHeightWithinRangeOnly() throws IOException {
        // 1.0 is rejected and the frame is unchanged; a stored 2.5 gives 0.9375 × 2.5 / 1.8 ≈
        // 1.3021 and 1.62 × 2.5 / 1.8 = 2.25.
        assertLinesMatch(List.of("Expected a number from 1.2 to 2.5.*", STEVE, ALEX,
                "Steve 1.3021 2.2500 .*", ALEX), run("/scale 1.0", "/scale 2.5"));
    }

    @Test
    void scaleSetsAPlayerByExactNameAndSuggestsNames() throws IOException {
        // Lower-case alex matches no one and changes nothing, with no error line; the tab line
        // prints the name completions.
        assertLinesMatch(List.of(STEVE, ALEX_2_4, STEVE, ALEX_2_4, "Steve Alex", ">>>>"),
                run("/scale 2.4 Alex", "/scale 1.5 alex", "/scale 2.0 \t"));
    }

    @Test
    void resetClearsEveryHeight() throws IOException {
        run("/scale 2.5", "/scale 2.4 Alex", "/scale 2.0 reset");
        assertEquals("{}", Files.readString(file("config.json")));
    }

    @Test
    void eyeHeightSettingKeepsOnlyTheOwnEyeHeight() throws IOException {
        assertLinesMatch(List.of("Expected true or false.*", ">>>>", "Steve 1.3021 1.6200 .*", ALEX_2_4),
                run("/changeEyeHeight maybe", "/scale 2.5", "/scale 2.4 Alex", "/changeEyeHeight false"));
    }

    @Test
    void ownModelIsUnscaledUnderANonChatScreenOnly() throws IOException {
        // >>>> skips lines up to the next match; under the inventory screen Steve's model shows
        // 0.9375 while his eye height stays 2.25.
        assertLinesMatch(List.of(">>>>", "Steve 0.9375 2.2500 .*", ALEX_2_4, "Steve 1.3021 .*", ALEX_2_4),
                run("/scale 2.5", "/scale 2.4 Alex", "inventory", "chat"));
    }

    @Test
    void handWrittenHeightsAreClamped() throws IOException {
        Files.createDirectories(file(""));
        Files.writeString(file("config.json"), "{\"" + UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(UTF_8))
                + "\":50,\"" + UUID.nameUUIDFromBytes("OfflinePlayer:Alex".getBytes(UTF_8)) + "\":0.01}");
        // The model factor is held at 10 and 0.1 (0.9375 × 10, and 0.9375 × 0.1 ≈ 0.0938), but the
        // eye height uses the raw value: 1.62 × 50 / 1.8 = 45 and 1.62 × 0.01 / 1.8 = 0.009.
        assertLinesMatch(List.of("Steve 9.3750 45.0000 .*", "Alex 0.0938 0.0090 .*"), run());
    }

    @Test
    void heightsAndSettingOutlastARestart() throws IOException {
        run("/scale 2.5", "/changeEyeHeight false");
        assertLinesMatch(List.of("Steve 1.3021 1.6200 .*", ALEX), run());
    }
}
