/*
 * Sends client packets through the console's packet line and checks the flight, sneak-toggle,
 * settings and position-count checks by their replies, setbacks and kicks. Some tests raise a
 * module's interval field after start so that packets sent within the same test always fall inside
 * it. A kick shows only after a tick line runs the queued kick.
 */
package net.altatro.NTAC;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The checks that read what a client sends. */
class PacketChecksTest extends ServerTest {
    /**
     * An abilities packet whose second boolean, flying, is true and the rest false.
     */
    private static final String CLAIMS_FLIGHT = "ABILITIES booleans=false,true,false,false";

    @Test
    void survivalPlayerClaimingFlightStopsFlyingNextTick() throws Exception {
        start("1");
        run("join Alex");
        // The packet sets Alex flying at once. On the next tick the check ends it, because he is
        // in survival without allowed flight.
        assertTrue(run("packet Alex " + CLAIMS_FLIGHT).contains("[Alex] flying: true"));
        assertTrue(run("tick").contains("[Alex] flying: false"));
    }

    @Test
    void flightIsLeftToCreativeStaffAndAllowedPlayers() throws Exception {
        start("1");
        // the stand-in gives creative players allowed flight, so Alex's is taken away again
        run("join Steve op", "join Alex", "join Bob", "gamemode Alex creative", "allowflight Alex off", "allowflight Bob on");
        // Steve is op, Alex is creative and Bob has allowed flight, so none of the three is
        // grounded on the tick.
        run("packet Steve " + CLAIMS_FLIGHT, "packet Alex " + CLAIMS_FLIGHT, "packet Bob " + CLAIMS_FLIGHT);
        assertFalse(run("tick").contains("flying: false"));
    }

    @Test
    void sneakTogglesInsideTheIntervalSetBackAndNotify() throws Exception {
        start("1");
        // A minute-long interval puts both toggles below inside it however long the test takes.
        module(SneakTeleportListener.class).sneakInterval = 60000;
        // The move records 0.5 64 1, which the setback later returns Alex to.
        run("join Steve op", "join Alex", "packet Alex ENTITY_ACTION playerActions=START_SNEAKING", "move Alex 0.5 64 1");
        // an action that is no sneak toggle
        assertFalse(run("packet Alex ENTITY_ACTION").contains("teleported"));

        String out = run("packet Alex ENTITY_ACTION playerActions=STOP_SNEAKING");
        assertTrue(out.contains("[Alex] teleported to 0.5 64.0 1.0"));
        assertTrue(out.contains("[Steve] "));
        // The kick is queued and only runs on the next tick.
        assertTrue(run("tick").contains("[Alex] kicked"));
    }

    @Test
    void sneakTogglesApartAreAllowed() throws Exception {
        start("1");
        run("join Alex", "packet Alex ENTITY_ACTION playerActions=START_SNEAKING");
        // The 10 ms gap puts the second toggle outside the interval loaded at start.
        Thread.sleep(10);
        assertFalse(run("packet Alex ENTITY_ACTION playerActions=STOP_SNEAKING", "tick").contains("kicked"));
    }

    @Test
    void settingsChangedInsideTheIntervalCountAViolation() throws Exception {
        start("1");
        module(PacketRateCheck.class).interval = 60000;
        run("join Steve op", "join Alex");
        // the first packet stores the time, the second the value
        String out = run("packet Alex SETTINGS integers=8,0", "packet Alex SETTINGS integers=8,0", "packet Alex SETTINGS integers=12,0", "tick");
        assertFalse(out.contains("kicked"));
        // A second change, to 8 and 127, passes the limit, so staff are notified and Alex is
        // kicked.
        out = run("packet Alex SETTINGS integers=8,127", "tick");
        assertTrue(out.contains("[Steve] "));
        assertTrue(out.contains("[Alex] kicked"));
    }

    @Test
    void positionPacketsOverTheCountAreCancelledUntilTheCountResets() throws Exception {
        start("3");
        run("join Alex");
        // At 3, POSITION and POSITION_LOOK count together, and three ticks reset the count.
        assertFalse(run("packet Alex POSITION", "packet Alex POSITION_LOOK", "tick 3").contains("cancelled"));
        assertFalse(run("packet Alex POSITION", "packet Alex POSITION").contains("cancelled"));
        // After the reset, the third position packet is the one cancelled.
        assertTrue(run("packet Alex POSITION").contains("[Alex] packet POSITION cancelled"));
    }
}
