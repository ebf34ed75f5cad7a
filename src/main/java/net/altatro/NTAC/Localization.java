package net.altatro.NTAC;

/**
 * <p>Reads settings from the source into the program's variables.</p>
 */

public class Localization extends LocaleBase {
    
	/**
	 * <p>Keys used to look up the settings.</p>
	 */
	private static final String[] strings;

	/**
	 * <p>Creates the <code>reader</code> and reads the settings from
	 * <code>source</code> into the fields.</p>
	 */
    @Override
	public void load() {
        reader = new ResourceReader(source.open(), strings[7]);
        // Any text other than "true", ignoring case, and also null, gives false rather than an
        // error.
        enabled = Boolean.valueOf(source.open().getString(strings[4]));
        // Non-numeric text throws NumberFormatException here, leaving the later fields unset.
        count = Integer.valueOf(source.open().getString(strings[3]));
        ratio = Double.valueOf(source.open().getString(strings[5]));
        limit = Integer.valueOf(source.open().getString(strings[6]));
    }
}
