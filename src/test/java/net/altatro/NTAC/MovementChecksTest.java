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

        assertTrue(run("move Alex 0.5 72.5 0.5").contains("[Alex] teleported to 0.5 71.0 0.5"));
    }

    @Test
    void flyCheckIgnoresRisesBesideABlockAndFlyingPlayers() throws Exception {
        start("1");
        joinChecked("Alex");
        joinChecked("Bob");
        // the rise that flyCheckSetsBackARiseInTheAir sets back
        String[] rise = {" 0.5 70 0.5", " 0.5 70.5 0.5", " 0.5 71 0.5", " 0.5 72.5 0.5"};
        run("fly Bob on");
        for (String to : rise) {
            assertFalse(run("move Bob" + to).contains("teleported"));
        }
        run("block 1 70 0 STONE");
        for (String to : rise) {
            assertFalse(run("move Alex" + to).contains("teleported"));
        }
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
        // at 3 the limit is 0.3 squared blocks, each multiplier triples it, and two steps of 0.9 blocks
        // (0.81) reach level 3 when nothing raises the limit
        start("3");
        joinChecked("Alex");
        joinChecked("Bob");
        // the limit is also tripled for a second after a join or teleport; a cancelled teleport does not count
        Thread.sleep(1000);
        run("teleport Bob 20.5 64 0.5 CHORUS_FRUIT");
        assertTrue(run("move Bob -0.4 64 0.5", "move Bob -1.3 64 0.5").contains("[Bob] teleported"));

        assertFalse(run("allowflight Alex on", "move Alex 1.4 64 0.5", "move Alex 2.3 64 0.5").contains("teleported"));
        run("allowflight Alex off", "gamemode Alex creative", "allowflight Alex off");
        assertFalse(run("move Alex 3.2 64 0.5", "move Alex 4.1 64 0.5").contains("teleported"));
        run("gamemode Alex survival");
        assertFalse(run("glide Alex on", "move Alex 5 64 0.5", "move Alex 5.9 64 0.5").contains("teleported"));
        // on ice, then in a cobweb
        run("glide Alex off", "block 5 63 0 ICE", "block 6 63 0 ICE", "block 8 64 0 WEB");
        assertFalse(run("move Alex 6.8 64 0.5", "move Alex 7.7 64 0.5").contains("teleported"));
        assertFalse(run("move Alex 8.6 64 0.5", "move Alex 9.5 64 0.5").contains("teleported"));
        assertFalse(run("effect Alex speed 0", "move Alex 10.4 64 0.5", "move Alex 11.3 64 0.5").contains("teleported"));
        // the first move after a teleport may start at the old place
        run("teleport Alex 20.5 64 0.5 PLUGIN");
        assertFalse(run("move Alex 30.5 64 0.5").contains("teleported"));
    }

    @Test
    void waterLavaAndMinecartsExemptTheirMoves() throws Exception {
        start("1");
        run("join Alex", "join Bob", "join Carl", "join Dan", "move Alex 0.5 64 0.5", "move Bob 0.5 64 5.5",
                "move Carl 0.5 64 10.5", "move Dan 0.5 64 15.5");
        run("block 0 64 0 WATER", "block 0 64 15 LAVA", "ride Carl MINECART");
        // a player's first move starts the check's 3 s grace, with its built-in settings
        Thread.sleep(3100);

        assertFalse(run("move Alex 1.5 64 0.5", "move Alex 2.5 64 0.5").contains("teleported"));
        assertFalse(run("move Dan 1.5 64 15.5", "move Dan 2.5 64 15.5").contains("teleported"));
        assertTrue(run("move Bob 1.5 64 5.5", "move Bob 2.5 64 5.5").contains("[Bob] teleported"));
        // the speed check leaves riders alone, the fly check does not
        assertFalse(run("move Carl 0.5 70 10.5", "move Carl 0.5 70.5 10.5", "move Carl 0.5 71 10.5", "move Carl 0.5 72.5 10.5")
                .contains("teleported"));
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
    void pitchBeyondStraightUpOrDownIsFlagged() throws Exception {
        start("1");
        run("join Alex", "join Bob", "move Alex 0.5 64 0.5 90", "move Bob 0.5 64 0.5 -90");
        // the check reads the pitch the player had before the move
        assertFalse(run("move Alex 0.5 64 0.5 91", "move Bob 0.5 64 0.5 -91", "tick").contains("kicked"));
        String out = run("move Alex 0.5 64 0.5 91", "move Bob 0.5 64 0.5 -91", "tick");
        assertTrue(out.contains("[Alex] kicked"));
        assertTrue(out.contains("[Bob] kicked"));
    }

    @Test
    void chorusFruitTeleportsAreCancelled() throws Exception {
        start("1");
        run("join Alex");
        assertTrue(run("teleport Alex 5 64 5 CHORUS_FRUIT").contains("[Alex] teleport cancelled"));
    }
}
