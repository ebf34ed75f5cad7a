package net.altatro.NTAC;

public class StringTable extends BaseTable {
    private static final String[] STRINGS;

    // Reads this class's settings from the plugin configuration.
    @Override
    public void build() {
        entries = new LookupTable(plugin.getConfiguration(),
                STRINGS[2]);
        // A missing key or any value but "true" (any case) makes flag false.
        flag = Boolean.valueOf(plugin.getConfiguration()
                .getString(STRINGS[3]));
    }
}
