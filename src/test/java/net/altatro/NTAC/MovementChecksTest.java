package net.altatro.NTAC;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The checks a player triggers by moving; config.yml's one setting is the limit of each. */
class MovementChecksTest extends ServerTest {

    @Test
    void flyCheckSetsBackARiseInTheAir() throws Exception {
        start("1");
        run("join Steve op");
        joinChecked("Alex");
        // leaving the ground restarts the count; the first move in the air stores the height
        String out = run("move Alex 0.5 70 0.5", "move Alex 0.5 70.5 0.5", "move Alex 0.5 71 0.5");
        assertFalse(out.contains("teleported"), out);

        out = run("move Alex 0.5 72.5 0.5");
        assertTrue(out.contains("[Alex] teleported to 0.5 71.0 0.5"));
        assertTrue(out.contains("[Steve] "));
        assertTrue(run("tick").contains("[Alex] kicked"));
    }

    @Test
    void flyCheckIgnoresRisesBesideABlockAndFlyingPlayers() throws Exception {
        start("1");
        joinChecked("Alex");
        run("block 1 70 0 STONE", "block 1 72 0 STONE");
        assertFalse(run("move Alex 0.5 70 0.5", "move Alex 0.5 70.5 0.5", "move Alex 0.5 72.5 0.5").contains("teleported"));
        run("fly Alex on");
        assertFalse(run("move Alex 0.5 75 0.5", "move Alex 0.5 77 0.5").contains("teleported"));
    }

    @Test
    void speedCheckSetsBackAfterTheLimitIsPassedEnough() throws Exception {
        start("1");
        joinChecked("Alex");
        // the limit is 0.1 squared blocks a move and each violation adds the excess
        assertFalse(run("move Alex 1.5 64 0.5").contains("teleported"));
        assertTrue(run("move Alex 2.5 64 0.5").contains("[Alex] teleported to 0.5 64.0 0.5"));
    }

    @Test
    void speedLimitFollowsThePlayersState() throws Exception {
        start("1");
        joinChecked("Alex");
        run("allowflight Alex on", "move Alex 1.5 64 0.5", "move Alex 2.5 64 0.5", "allowflight Alex off");
        run("gamemode Alex creative", "move Alex 3.5 64 0.5", "move Alex 4.5 64 0.5", "gamemode Alex survival");
        run("effect Alex speed 9", "move Alex 5.5 64 0.5", "move Alex 6.5 64 0.5", "move Alex 7.5 64 0.5");
        assertFalse(run("move Alex 8.5 64 0.5").contains("teleported"));
        // the first move after a teleport may start at the old place; a cancelled one does not count
        run("teleport Alex 20.5 64 0.5 ENDER_PEARL");
        assertFalse(run("move Alex 30.5 64 0.5").contains("teleported"));
        joinChecked("Bob");
        run("teleport Bob 20.5 64 0.5 CHORUS_FRUIT");
        assertTrue(run("move Bob 1.5 64 0.5", "move Bob 2.5 64 0.5").contains("[Bob] teleported"));
    }

    @Test
    void waterAndMinecartsExemptTheirMoves() throws Exception {
        start("1");
        run("join Alex", "join Bob", "join Carl", "move Alex 0.5 64 0.5", "move Bob 0.5 64 5.5", "move Carl 0.5 64 10.5");
        run("block 0 64 0 WATER", "ride Carl MINECART");
        // a player's first move starts the check's 3 s grace, with its built-in settings
        Thread.sleep(3100);

        assertFalse(run("move Alex 1.5 64 0.5", "move Alex 2.5 64 0.5").contains("teleported"));
        assertFalse(run("move Carl 1.5 64 10.5", "move Carl 2.5 64 10.5").contains("teleported"));
        assertTrue(run("move Bob 1.5 64 5.5", "move Bob 2.5 64 5.5").contains("[Bob] teleported"));
    }

    @Test
    void boatFlySetsBackAboveTheBoatsPlace() throws Exception {
        start("1");
        joinChecked("Alex");
        run("ride Alex BOAT", "move Alex 0.5 70 0.5");
        // the first move in the air counts 0, so with a limit of 1 the third one is flagged
        assertFalse(run("move Alex 0.5 70 0.7", "move Alex 0.5 70 0.9").contains("teleported"));
        assertTrue(run("move Alex 0.5 70 1.1").contains("[Alex] teleported to 0.5 71.0 0.9"));
        // the setback place stays where it was
        assertTrue(run("move Alex 0.5 71 1.3").contains("[Alex] teleported to 0.5 71.0 0.9"));
        run("dismount Alex");
        assertFalse(run("move Alex 0.5 71 1.5").contains("teleported"));
    }

    @Test
    void walkingOnWaterEjectsOnTheNinthMove() throws Exception {
        start("1");
        joinChecked("Alex");
        for (int x = -1; x <= 2; x++) {
            for (int z = -1; z <= 1; z++) {
                run("block " + x + " 63 " + z + " WATER");
            }
        }
        for (int move = 1; move < 9; move++) {
            assertFalse(run("move Alex " + (move % 2 == 0 ? "0.5" : "0.7") + " 64 0.5").contains("teleported"));
        }
        assertTrue(run("move Alex 0.5 64 0.5").contains("[Alex] teleported"));
    }

    @Test
    void pitchBeyondStraightDownIsFlagged() throws Exception {
        start("1");
        run("join Alex", "move Alex 0.5 64 0.5 90");
        assertFalse(run("move Alex 0.5 64 0.5 91", "tick").contains("kicked"));
        assertTrue(run("move Alex 0.5 64 0.5 91", "tick").contains("[Alex] kicked"));
    }

    @Test
    void chorusFruitTeleportsAreCancelled() throws Exception {
        start("1");
        run("join Alex");
        assertTrue(run("teleport Alex 5 64 5 CHORUS_FRUIT").contains("[Alex] teleport cancelled"));
        assertTrue(run("teleport Alex 5 64 5 ENDER_PEARL").contains("[Alex] teleported to 5.0 64.0 5.0"));
    }

    @Test
    void groundIsTheSolidBlockUnderThePlayer() throws Exception {
        start("1");
        run("join Alex");
        assertTrue(GroundCheck.isOnGround(player("Alex")));
        run("move Alex 0.5 65 0.5");
        assertFalse(GroundCheck.isOnGround(player("Alex")));
    }
}
