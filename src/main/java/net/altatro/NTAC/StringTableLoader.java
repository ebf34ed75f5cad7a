package net.altatro.NTAC;

public class StringTableLoader extends BaseLoader {
    private static final String[] strings;

    // Reads the numeric settings from the configuration and builds the table from it.
    @Override
    public void load() {
        // A non-numeric setting makes Integer.parseInt throw, stopping load before the later
        // fields and table are set.
        prefixLength = Integer.parseInt(plugin.source()
                .getString(strings[3]));
        longestFirst = Integer.parseInt(plugin.source()
                .getString(strings[4]));
        suffixLength = Integer.parseInt(plugin.source()
                .getString(strings[6]));
        // Built last, so the table is replaced only after all three numbers parse.
        table = new StringTable(plugin.source(),
                strings[5]);
    }
}
