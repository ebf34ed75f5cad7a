// Stand-in for NoCheatPlus: the API object, which hands out its shared helper instances by class.
package fr.neatmonster.nocheatplus.components;

import fr.neatmonster.nocheatplus.checks.moving.util.AuxMoving;
import java.util.HashMap;
import java.util.Map;

public class NoCheatPlusAPI {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public NoCheatPlusAPI() {
        instances.put(AuxMoving.class, new AuxMoving());
    }

    public <T> T getGenericInstance(Class<T> registeredFor) {
        return registeredFor.cast(instances.get(registeredFor));
    }
}
