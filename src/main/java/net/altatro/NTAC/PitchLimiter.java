/*
 * Watches player movement for a pitch outside the range of -90 to 90 degrees. For a player who
 * lacks the exemption permission, it advances a per-player violation score by 1.0 and hands that
 * score to ActionExecutor along with the configured actions. The constructor runs loadConfig to
 * build those actions. The module's name, config section and permission come from a static string
 * table, which a static initializer fills before any instance exists.
 */
package net.altatro.NTAC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PitchLimiter extends Module implements Listener
{
	ViolationHandler violationHandler = new ViolationHandler();
	/**
	 * Null until loadConfig runs from the constructor; loadConfig replaces it when settings are
	 * read again.
	 */
	ActionSettings actions;
	
    public PitchLimiter(final NTAC plugin) {
        super(plugin, PitchLimiter.strings[0]);
        this.loadConfig();
    }
	
	@EventHandler
	public void onPlayerMove(final PlayerMoveEvent event)
	{
		if (!isEnabled()) {
			return;
		}
		Player player = event.getPlayer();
		float pitch = player.getLocation().getPitch();
		// Any pitch of -90 to 90 inclusive returns here, so 90.0 passes while 95.0 goes on. NaN
		// fails both comparisons and also returns.
		if (!(pitch < -90.0f | pitch > 90.0f)) return;
		
		// Players with this permission never reach the violation handler.
		if (player.hasPermission(PitchLimiter.strings[2])) {
			return;
		}
		violationHandler.advance(player, 1.0);
		// The score is read after advance, so it includes this move's violation.
		ActionExecutor.execute(player, violationHandler.getScoreInt(player), violationHandler.getScoreInt(player), actions);
	}
	
	@Override
    public void loadConfig()
    {
        this.actions = new ActionSettings(config.getConfiguration(), PitchLimiter.strings[1]);
    }

	private static final String[] strings = new String[3];
    
    // Decodes the module's string constants
    static
    {
    	String[] array = strings;
    	int n = 0;
    	
    	String str = "";
    	int index = 0;
		char[] chars = str.toCharArray();
		int length = chars.length;
		char[] buffer = chars;
		while(length>index)
		{
			char ch = buffer[index];
			
			int key = 0;
			// The key cycles with the index mod 5: index 7 gives 7 % 5 = 2, so key 103.
			switch(index%5)
			{
				case 0: key = 119; break;
				case 1: key = 106; break;
				case 2: key = 103; break;
				case 3: key = 2; break;
				default: key = 96;   
			}
			// The XOR rewrites the char array in place, and that array then backs the new String.
			buffer[index] = (char)(ch^key);
			index += 1;
		}
		array[n] = new String(buffer).intern();n = 1;array=strings;str = "";index = 0;
		chars = str.toCharArray();
		length = chars.length;
		buffer = chars;
		while(length>index)
		{
			char ch = buffer[index];
			
			int key = 0;
			switch(index%5)
			{
				case 0: key = 119; break;
				case 1: key = 106; break;
				case 2: key = 103; break;
				case 3: key = 2; break;
				default: key = 96;   
			}
			buffer[index] = (char)(ch^key);
			index += 1;
		}
		array[n] = new String(buffer).intern();n = 2;array=strings;str = "";index = 0;
		chars = str.toCharArray();
		length = chars.length;
		buffer = chars;
		while(length>index)
		{
			char ch = buffer[index];
			
			int key = 0;
			switch(index%5)
			{
				case 0: key = 119; break;
				case 1: key = 106; break;
				case 2: key = 103; break;
				case 3: key = 2; break;
				default: key = 96;   
			}
			buffer[index] = (char)(ch^key);
			index += 1;
		}
		array[n] = new String(buffer).intern();
    }
}
