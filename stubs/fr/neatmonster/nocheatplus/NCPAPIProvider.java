// Stand-in for NoCheatPlus: the static entry point to its API.
package fr.neatmonster.nocheatplus;

import fr.neatmonster.nocheatplus.components.NoCheatPlusAPI;

public class NCPAPIProvider {
    private static final NoCheatPlusAPI API = new NoCheatPlusAPI();

    public static NoCheatPlusAPI getNoCheatPlusAPI() {
        return API;
    }
}
