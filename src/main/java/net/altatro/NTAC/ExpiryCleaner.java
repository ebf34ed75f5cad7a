package net.altatro.NTAC;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ExpiryCleaner {

    public void removeExpired(int extraExpiryTime) {
        long now;
        List<UUID> expiredSessions = new ArrayList<UUID>();
        // Determine expired sessions
        for (UUID session : sessionExpiries.keySet()) {
            long expiry = sessionExpiries.get(session);
            now = System.currentTimeMillis();
            // Expiry gets a grace period of extraExpiryTime ms; expiry 1000 plus 500 expires at
            // now ≥ 1500.
            if (now >= expiry + extraExpiryTime) {
                expiredSessions.add(session);
            }
        }
        // Finally cleanup expired sessions
        for (UUID session : expiredSessions) {
            removeSession(session);
        }
    }

}
