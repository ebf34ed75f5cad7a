package net.altatro.NTAC;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Runs the plug-in on the stand-in server and drives it with console lines. */
abstract class ServerTest {
    @TempDir
    File folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    ConsoleServer server;
    NTAC plugin;

    /** Enables the plug-in with config.yml's one setting at value. */
    void start(String value) throws IOException {
        Files.writeString(new File(folder, "config.yml").toPath(), "\"\": " + value + "\n");
        server = new ConsoleServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        plugin = (NTAC) server.getPlugin();
    }

    /** Runs the lines and returns what they printed. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.line(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    /** Joins a player whose moves reach the move checks: settings loaded, first-move grace over. */
    void joinChecked(String name) throws InterruptedException {
        run("join " + name);
        plugin.reload();
        run("move " + name + " 0.5 64 0.5");
        Thread.sleep(20);
    }

    Player player(String name) {
        return server.getPlayer(name);
    }

    <T> T module(Class<T> type) {
        return type.cast(plugin.modules.stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    @AfterEach
    void stop() {
        if (server != null) {
            server.close();
        }
    }
}
