package net.altatro.NTAC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

/** The module manager and the action runner. */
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
    void actionsNotifyStaffAndKickFromTheirLevel() throws Exception {
        // at 2 a rise of more than 2 in one move is a violation, and setback and kick apply from level 2
        start("2");
        run("join Steve op");
        joinChecked("Alex");
        run("move Alex 0.5 70 0.5", "move Alex 0.5 72.5 0.5");

        String out = run("move Alex 0.5 75 0.5", "tick");
        assertTrue(out.contains("[Steve] "), "staff notified");
        assertFalse(out.contains("[Alex] "), "no setback or kick at level 1");
        out = run("move Alex 0.5 77.5 0.5", "tick");
        assertTrue(out.contains("[Alex] teleported to 0.5 72.5 0.5"));
        assertTrue(out.contains("[Alex] kicked"));
    }
}
