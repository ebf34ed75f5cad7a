package net.altatro.NTAC;

public class NtacModule extends ModulePrototype
{

	public NtacModule(NTAC ntac, ModuleManager manager)
	{
		super(ntac, manager, strings[2]);
		initialize();
	}
	private static final String[] strings;
	private double scale = 10;
	private ModuleHandler handler;
	private ModuleCache cache = new ModuleCache();

	// Decodes the XOR-encoded string table
	static {
		String[] decoded = new String[16];
		String[] target = decoded;
		int index = 0;
		String encoded = "";
		int state = -1;
		decode:
		while(true)
		{
			int previousState = state;
			char[] chars = encoded.toCharArray();
			int i = 0;
			int len = chars.length;
			char[] working = chars;
			while(len > i)
			{
				char[] copy = working;
				int at = i;
				char c = copy[at];
				int key;
				switch(i % 5)
				{
					case 0: key = 2; break;
					case 1: key = 118; break;
					case 2: key = 69; break;
					case 3: key = 102; break;
					default: key = 40; break;
				}
				copy[at] = (char)(c ^ key);
				i++;
			}
			String decodedString = new String(working).intern();
			int pos = len;
			switch(previousState)
			{
				case 0: target[index] = decodedString; target = decoded; index = 2; encoded = ""; state = 1; break;
				case 1: target[index] = decodedString; target = decoded; index = 3; encoded = ""; state = 2; break;
				case 2: target[index] = decodedString; target = decoded; index = 4; encoded = ""; state = 3; break;
				case 3: target[index] = decodedString; target = decoded; index = 5; encoded = ""; state = 4; break;
				case 4: target[index] = decodedString; target = decoded; index = 6; encoded = ""; state = 5; break;
				case 5: target[index] = decodedString; target = decoded; index = 7; encoded = ""; state = 6; break;
				case 6: target[index] = decodedString; target = decoded; index = 8; encoded = ""; state = 7; break;
				case 7: target[index] = decodedString; target = decoded; index = 9; encoded = ""; state = 8; break;
				case 8: target[index] = decodedString; target = decoded; index = 10; encoded = ""; state = 9; break;
				case 9: target[index] = decodedString; target = decoded; index = 11; encoded = ""; state = 10; break;
				case 10: target[index] = decodedString; target = decoded; index = 12; encoded = ""; state = 11; break;
				case 11: target[index] = decodedString; target = decoded; index = 13; encoded = ""; state = 12; break;
				case 12: target[index] = decodedString; target = decoded; index = 14; encoded = ""; state = 13; break;
				case 13: target[index] = decodedString; target = decoded; index = 15; encoded = ""; state = 14; break;
				case 14: target[index] = decodedString; strings = decoded;
					break decode;
				default: target[index] = decodedString; target = decoded; index = 1; encoded = ""; state = 0; break;
			}
		}
	}
}
