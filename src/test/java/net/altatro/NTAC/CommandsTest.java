/*
 * Runs the /ntac command through ServerTest's console lines and checks each subcommand's output
 * and effects. Every subcommand answers to the empty name, so a line with two spaces after ntac
 * runs them all in turn. Each test therefore asserts on the mixed output of the whole set: the
 * level change, messages, reload, staff broadcast, hide and show, menu and version.
 */
package net.altatro.NTAC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** /ntac: every subcommand has the hidden name "", so `ntac  NAME ...` reaches all seven. */
class CommandsTest extends ServerTest {

    @Test
    void consoleCommandReachesEverySubcommand() throws Exception {
        start("5");
        run("join Steve op", "join Alex");
        // The messages file maps the empty key to Hi, and the reload in the same command line must
        // read it for Hi to appear in the output.
        Files.writeString(new File(folder, ".yml").toPath(), "\"\": Hi\n");
        // The two spaces leave the subcommand word empty, so Alex is the target and 3 the value
        // for every subcommand.
        String out = run("ntac  Alex 3");

        assertEquals(3, plugin.getViolationManager().getScoreInt(player("Alex")));
        assertTrue(out.lines().anyMatch(line -> line.startsWith("[Alex] ") && line.contains("3")), "message to Alex");
        assertTrue(out.contains("Hi"), "messages reloaded");
        assertTrue(out.lines().anyMatch(line -> line.startsWith("[Steve] ")), "staff broadcast");
        assertTrue(out.contains("[Alex] hides Steve\n[Alex] shows Steve"));
        // The menu subcommand needs a player sender, so the console gets a reply instead of a
        // window.
        assertFalse(out.contains("opens"), "the console gets no menu");
        // Only a lower bound is checked, because the reply count is not fixed here.
        assertTrue(out.lines().filter(line -> line.startsWith("[console] ")).count() >= 3);
    }

    @Test
    void playerWithoutPermissionIsRefused() throws Exception {
        start("5");
        run("join Steve op", "join Alex");
        // Alex is not op, so every subcommand that needs a permission refuses him.
        String out = run("cmd Alex ntac  Steve 3");

        // No level is stored for Steve, so the level subcommand was refused rather than run.
        assertFalse(plugin.getViolationManager().hasScore(player("Steve").getUniqueId()));
        assertFalse(out.contains("[Steve]"));
        assertFalse(out.contains("opens"));
        // six refusals and the version, which asks for no permission
        assertEquals(7, out.lines().filter(line -> line.startsWith("[Alex] ")).count());
    }

    @Test
    void unknownPlayerIsReported() throws Exception {
        start("5");
        // With no such player, each subcommand that needs a target reports it, and reload, the
        // menu and the version reply as usual.
        String out = run("ntac  Nobody");

        // three unknown-player replies, the reload, the players-only reply and the version
        assertEquals(6, out.lines().filter(line -> line.startsWith("[console] ")).count(), out);
    }

    @Test
    void menuOpensAndNavigates() throws Exception {
        start("5");
        run("join Steve op");

        assertTrue(run("cmd Steve ntac  x").contains("[Steve] opens 'NTAC': 13=NTAC(COMPASS)"));
        // Clicking slot 13 switches windows, and the arrow marks the other view. Empty slot 0 does
        // nothing, and slot 13 there returns to the compass view.
        assertTrue(run("click Steve 13").contains("[Steve] opens 'NTAC': 13=NTAC(ARROW)"));
        assertTrue(run("click Steve 0").isEmpty());
        assertTrue(run("click Steve 13").contains("13=NTAC(COMPASS)"));
    }
}
