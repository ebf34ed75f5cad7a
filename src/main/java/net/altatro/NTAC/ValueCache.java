package net.altatro.NTAC;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ValueCache {
    private Map values = new HashMap<>();
    private Map trackedIds = new HashMap<>();
    private Map fallbackValues = new HashMap<>();

    
    public double getValue(UUID id) {
        // Untracked ids read as 0.0 without touching the map.
        if (!this.isTracked(id))
            return 0.0;
        // Raw map, so stored values must be Doubles.
        return (Double) values.get(id);
    }

}
