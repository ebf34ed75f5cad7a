package net.altatro.NTAC;

public class ConfigRecord
        extends BaseRecord {
    private Codec buffer;
    Settings settings;
    private boolean enabled = true;
    private int count = 3;
    private double ratio = 0.12;
    /**
     * Package-private, unlike the other defaults, so same-package classes can change it.
     */
    int limit = 1000;
}
