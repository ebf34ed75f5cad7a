package net.altatro.NTAC;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerLocations {

    public void clearLocations() {
        // Unload from a copy of the keys rather than from the live key set
        List<UUID> temp = new ArrayList<UUID>();
        for (UUID u : loadedPlayers.keySet())
            temp.add(u);

        // Each key is unloaded once, even one whose stored value is null.
        for (UUID u : temp)
            unloadLocation(u);
    }

    public Location getLocation(Player p){
        UUID uuid = p.getUniqueId();
        // A player with no stored entry gets null, so callers must handle a missing location.
        if(!locations.containsKey(uuid))
            return null;
        return locations.get(uuid);
    }
}
