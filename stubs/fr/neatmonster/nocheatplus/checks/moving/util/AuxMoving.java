// Stand-in for NoCheatPlus: hands out move-info objects.
package fr.neatmonster.nocheatplus.checks.moving.util;

import fr.neatmonster.nocheatplus.checks.moving.model.MoveInfo;

public class AuxMoving {
    public MoveInfo usePlayerMoveInfo() {
        return new MoveInfo();
    }
}
