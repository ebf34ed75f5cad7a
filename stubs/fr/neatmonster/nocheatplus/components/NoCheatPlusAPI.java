// Stand-in for NoCheatPlus: the API object, which hands out its shared helpers by class.
package fr.neatmonster.nocheatplus.components;

import fr.neatmonster.nocheatplus.checks.moving.util.AuxMoving;

public class NoCheatPlusAPI {
    private final AuxMoving auxMoving = new AuxMoving();

    // null for a class with no helper registered
    public <T> T getGenericInstance(Class<T> registeredFor) {
        return registeredFor == AuxMoving.class ? registeredFor.cast(auxMoving) : null;
    }
}
