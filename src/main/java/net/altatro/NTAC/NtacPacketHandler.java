package net.altatro.NTAC;
import com.comphenix.protocol.events.PacketAdapter;

import java.util.HashMap;
import java.util.Map;

public class NtacPacketHandler extends BasePacketListener {

    int maxEntries = 40;
    int timeoutMillis = 1000;
    int retryLimit = 5;
    /**
     * Each handler instance creates its own registry when constructed.
     */
    PacketRegistry registry = new PacketRegistry();
    /**
     * Starts null until assigned, as does adapter below.
     */
    PacketTracker tracker;
    PacketAdapter adapter;
    Map handlers = new HashMap<>();

}
