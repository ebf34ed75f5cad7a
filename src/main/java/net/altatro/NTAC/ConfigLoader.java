package net.altatro.NTAC;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigLoader extends ConfigurableModule
{
	private static final String[] strings;

	@Override
	public void loadSettings()
	{
		// Captured before loading, so the flip below inverts the state seen on entry.
		boolean toggled = ToggleState.enabled;
		YamlConfiguration config = settingsProvider.getConfiguration();

		try
		{
			// A missing key gives null, and null or non-numeric text makes Double.valueOf throw;
			// settings assigned earlier keep their new values.
			firstSetting = Double.valueOf(config.getString(strings[15]));
			secondSetting = Double.valueOf(config.getString(strings[3]));
			thirdSetting = Double.valueOf(config.getString(strings[10]));
			fourthSetting = Double.valueOf(config.getString(strings[13]));
			fifthSetting = Double.valueOf(config.getString(strings[6]));
			sixthSetting = Double.valueOf(config.getString(strings[4]));
			seventhSetting = Double.valueOf(config.getString(strings[9]));
			eighthSetting = Double.valueOf(config.getString(strings[8]));
			ninthSetting = Double.valueOf(config.getString(strings[12]));
			tenthSetting = Double.valueOf(config.getString(strings[14]));
			eleventhSetting = Double.valueOf(config.getString(strings[7]));
			twelfthSetting = Double.valueOf(config.getString(strings[11]));

			configEntry = new ConfigEntry(config, strings[5]);

			if(!LoadState.enabled)
			{
				return;
			}
		}
		catch(RuntimeException e)
		{
			// The exception is rethrown unchanged, so the toggle is not flipped.
			try
			{
				throw e;
			}
			catch(RuntimeException e1)
			{
				throw e1;
			}
		}
		// Flip the shared toggle only when the load did not return early
		ToggleState.enabled = !toggled;
	}
}
