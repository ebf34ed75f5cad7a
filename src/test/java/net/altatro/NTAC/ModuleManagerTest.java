package net.altatro.NTAC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

/** The module manager, the violation tracker and the action runner. */
class ModuleManagerTest extends ServerTest {

    @Test
    void managerSkipsModulesWhileAnotherExemptsTheMove() throws Exception {
        start("1");
        List<Double> moves = new ArrayList<>();
        new Module(plugin, plugin.moduleManager, "") {
            @Override
            public void onPlayerMove(PlayerMoveEvent event) {
                moves.add(event.getTo().getX());
            }
        };
        run("join Alex");
        plugin.reload();
        // the exemption check exempts a player's first move and the next ones within its delay
        run("move Alex 1 64 0.5");
        Thread.sleep(20);
        run("move Alex 2 64 0.5");

        assertEquals(List.of(2.0), moves);
    }

    @Test
    void trackerCountsFromTheFirstViolationsPlace() throws Exception {
        start("5");
        run("join Alex", "move Alex 0.5 64 0.5 100", "move Alex 1 64 0.5 100", "move Alex 1.5 64 0.5 100");
        ViolationHandler tracker = module(PitchLimiter.class).checker;
        Player alex = player("Alex");

        assertEquals(2, tracker.getScoreInt(alex));
        Location first = tracker.getLocation(alex);
        assertEquals(0.5, first.getX());
        tracker.removeExpired(60000);
        assertTrue(tracker.hasScore(alex.getUniqueId()));
        tracker.remove(alex);
        assertFalse(tracker.hasScore(alex.getUniqueId()));
        assertNull(tracker.getLocation(alex));

        run("move Alex 2 64 0.5 100");
        Thread.sleep(5);
        tracker.removeExpired(0);
        assertFalse(tracker.hasScore(alex.getUniqueId()));
    }

    @Test
    void actionsNotifyStaffAndKickFromTheirLevel() throws Exception {
        start("2");
        run("join Steve op", "join Alex", "move Alex 0.5 64 0.5 100");

        String out = run("move Alex 1 64 0.5 100", "tick");
        assertTrue(out.contains("[Steve] "), "staff notified");
        assertFalse(out.contains("kicked"));
        out = run("move Alex 1.5 64 0.5 100", "tick");
        assertTrue(out.contains("[Alex] kicked"));
    }
}
