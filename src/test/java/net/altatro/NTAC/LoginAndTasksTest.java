/*
 * Checks the login ban check against bans.yml, clearing stored levels when a player quits or is
 * kicked, and the repeating tasks that expire levels, take the tracked menu item and remind
 * players who are quiet in chat. Each test writes any data file into its temporary folder before
 * start so the plug-in reads it on enable. Tick lines then advance server time so the timed tasks
 * run.
 */
package net.altatro.NTAC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** The ban check at login, leaving players, and the plug-in's timed tasks. */
class LoginAndTasksTest extends ServerTest {

    /**
     * Builds the UUID that offline-mode servers derive from a name. Bans and stored levels can
     * then be looked up without a Player object, for example after the player has left.
     */
    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    @Test
    void bannedPlayersAreRefusedUntilTheBanExpires() throws Exception {
        // A minute ahead, so Alex's ban is still active at join. Bob's expiry of 1000 ms after the
        // epoch has long passed, so he is let in.
        long later = System.currentTimeMillis() + 60000;
        // Each entry maps a quoted UUID to a list of the expiry in milliseconds and the reason.
        Files.writeString(new File(folder, "bans.yml").toPath(),
                "\"" + uuid("Alex") + "\": [" + later + ", cheating]\n\"" + uuid("Bob") + "\": [1000, old]\n");
        start("5");

        String out = run("join Alex");
        assertTrue(out.startsWith("[login refused Alex] "), out);
        // The kick message has to show the expiry in the form Util.format gives it.
        assertTrue(out.contains(Util.format(later)), "the expiry in the kick message");
        assertTrue(run("join Bob").startsWith("Bob joined"));
        assertTrue(run("join Carl").startsWith("Carl joined"));
        // with the ban check skipped, everyone is let in
        Flags.skipBanCheck = true;
        try {
            assertTrue(run("join Alex").startsWith("Alex joined"));
            assertTrue(run("join Dan").startsWith("Dan joined"));
        } finally {
            Flags.skipBanCheck = false;
        }
    }

    @Test
    void quittingAndKickedPlayersAreForgotten() throws Exception {
        start("1");
        joinChecked("Alex");
        joinChecked("Bob");
        // staff set both levels; one long step counts 0.9 for Alex, and a second one gets Bob kicked
        run("ntac  Alex 3", "ntac  Bob 3", "move Alex 1.5 64 0.5", "move Bob 1.5 64 0.5", "move Bob 2.5 64 0.5");
        ViolationHandler levels = plugin.getViolationManager();
        assertTrue(levels.hasScore(uuid("Alex")));

        // The tick runs the kick queued for Bob. Alex's quit and Bob's kick must both clear their
        // stored levels.
        assertTrue(run("quit Alex", "tick").contains("[Bob] kicked"));
        assertFalse(levels.hasScore(uuid("Alex")));
        assertFalse(levels.hasScore(uuid("Bob")));
        // back again, each starts from level 0 and is not set back after one long step
        joinChecked("Alex");
        joinChecked("Bob");
        // Neither player is set back, so no level survived the quit or the kick.
        assertFalse(run("move Alex 1.5 64 0.5", "move Bob 1.5 64 0.5").contains("teleported"));
    }

    @Test
    void setLevelsExpireOnTheSecondTick() throws Exception {
        start("5");
        run("join Alex", "ntac  Alex 3", "tick 20");
        ViolationHandler levels = plugin.getViolationManager();
        assertTrue(levels.hasScore(uuid("Alex")));

        // A zero expiry and a 5 ms sleep make the stored level older than the limit. It is only
        // dropped when the task next runs.
        plugin.expiryMillis = 0;
        Thread.sleep(5);
        // After tick 20 and tick 19 the total is 39, one short of the task's second run at 40. The
        // tick below reaches 40 and clears the level.
        run("tick 19");
        assertTrue(levels.hasScore(uuid("Alex")));
        run("tick");
        assertFalse(levels.hasScore(uuid("Alex")));
    }

    @Test
    void menuItemsAreTakenFromPlayersWithoutPermission() throws Exception {
        start("5");
        run("join Steve op", "join Alex");
        for (String name : new String[] {"Steve", "Alex"}) {
            // Both players get a copy of the tracked item in slot 0. After the 20-tick task only
            // the op keeps it.
            player(name).getInventory().setItem(0, plugin.trackedItem.clone());
        }
        run("tick 20");
        assertFalse(player("Alex").getInventory().contains(plugin.trackedItem));
        assertTrue(player("Steve").getInventory().contains(plugin.trackedItem));
    }

    @Test
    void playersQuietInChatAreRemindedAndExempted() throws Exception {
        start("1");
        run("join Alex", "join Bob");
        plugin.reload();
        run("move Alex 0.5 64 0.5", "move Bob 0.5 64 5.5");
        // The test waits just over 10 seconds so both players count as quiet. Bob's chat then
        // resets his time, so only Alex is reminded.
        Thread.sleep(10100);
        run("chat Bob hello");

        String out = run("tick 20");
        assertTrue(out.contains("[Alex] "));
        assertFalse(out.contains("[Bob] "));
        // Alex's moves are exempt from the other checks now, Bob's are not
        out = run("move Alex 1.5 64 0.5", "move Alex 2.5 64 0.5");
        assertFalse(out.contains("teleported"));
        assertEquals(2, out.lines().filter(line -> line.startsWith("[Alex] ")).count());
        // Bob chatted, so he gets no exemption, and the same two steps set him back.
        assertTrue(run("move Bob 1.5 64 5.5", "move Bob 2.5 64 5.5").contains("[Bob] teleported"));
    }
}
