package net.altatro.NTAC;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;

public class ScheduledModule extends BaseModule {

	private Map entries;
	private static final String[] strings;

	public ScheduledModule(NTAC plg, ModuleManager manager) {
		super(plg, manager, strings[0]);
		settings = new Settings();
		entries = new HashMap();
		loadSettings();
		Bukkit.getScheduler().runTaskTimer(plg, new Runner(this), 20L, 20L);
	}

	// Decodes the string table of this module (XOR with a repeating 5-char key).
	static {
		String result[] = new String[8];
		String target[] = result;
		int index = 0;
		String s = "";
		int i = -1;
		decode:
		do {
			int state = i;
			char chars[] = s.toCharArray();
			int length = chars.length;
			char buffer[] = chars;
			for (int l = 0; l < length; l++) {
				char work[] = buffer;
				int pos = l;
				char c = work[pos];
				int key;
				switch (l % 5) {
				case 0:
					key = 40;
					break;

				case 1:
					key = 89;
					break;

				case 2:
					key = 101;
					break;

				case 3:
					key = 30;
					break;

				default:
					key = 114;
					break;
				}
				work[pos] = (char) (c ^ key);
			}

			String decoded = new String(buffer).intern();
			int end = length;
			switch (state) {
			default:
				target[index] = decoded;
				target = result;
				index = 1;
				s = "";
				i = 0;
				break;

			case 0:
				target[index] = decoded;
				target = result;
				index = 2;
				s = "";
				i = 1;
				break;

			case 1:
				target[index] = decoded;
				target = result;
				index = 3;
				s = "";
				i = 2;
				break;

			case 2:
				target[index] = decoded;
				target = result;
				index = 4;
				s = "";
				i = 3;
				break;

			case 3:
				target[index] = decoded;
				target = result;
				index = 5;
				s = "";
				i = 4;
				break;

			case 4:
				target[index] = decoded;
				target = result;
				index = 6;
				s = "";
				i = 5;
				break;

			case 5:
				target[index] = decoded;
				target = result;
				index = 7;
				s = "";
				i = 6;
				break;

			case 6:
				target[index] = decoded;
				strings = result;
				break decode;
			}
		} while (true);
	}
}
