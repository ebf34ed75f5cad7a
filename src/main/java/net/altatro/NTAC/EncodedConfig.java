package net.altatro.NTAC;
import java.util.HashMap;

public class EncodedConfig extends BaseModule {

    private ModuleSettings settings;

    private ModuleHandler handler;

    /**
     * Starts enabled.
     */
    private boolean enabled = true;

    /**
     * Raw map, so keys and values come back as Object.
     */
    private HashMap entries = new HashMap<>();

}
