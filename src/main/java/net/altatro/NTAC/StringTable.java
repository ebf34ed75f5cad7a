package net.altatro.NTAC;
import java.util.HashMap;

public class StringTable extends NtacModule {
	private HashMap cache = new HashMap<>();
	
	private static final String[] strings;
	
	static {
		/* Begin unencipher block */
		int encipher_skel_state = -1;
		String encipher_skel_buffer = "";
		char[] encipher_skel_chars;
		String[] encipher_skel_final = new String[5];
		String[] encipher_skel_dest = encipher_skel_final;
		int encipher_skel_offset = 0;
		String encipher_skel_pass;
		encipher_skel_loop: while (true) {
			encipher_skel_chars = encipher_skel_buffer.toCharArray();
			for (int i = 0; i < encipher_skel_chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 57;
					break;
				case 1:
					key = 18;
					break;
				case 2:
					key = 67;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 6;
					break;
				}
				encipher_skel_chars[i] = (char) (encipher_skel_chars[i] ^ key);
			}
			encipher_skel_pass = new String(encipher_skel_chars).intern();
			switch(encipher_skel_state) {
			case 0:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				encipher_skel_state      = 1;
				encipher_skel_offset     = 2;
				encipher_skel_buffer     = "";
				encipher_skel_dest     = encipher_skel_final;
				continue;
			case 1:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				encipher_skel_state      = 2;
				encipher_skel_offset     = 3;
				encipher_skel_buffer     = "";
				encipher_skel_dest     = encipher_skel_final;
				continue;
			case 2:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				encipher_skel_state      = 3;
				encipher_skel_offset     = 4;
				encipher_skel_buffer     = "";
				encipher_skel_dest     = encipher_skel_final;
				continue;
			case 3:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				break encipher_skel_loop;
			default:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				encipher_skel_state         = 0;
				encipher_skel_offset        = 1;
				encipher_skel_buffer        = "";
				encipher_skel_dest        = encipher_skel_final;
				continue;
			}
		}
		strings = encipher_skel_final;
		/* End unencipher block */
	}

	public StringTable(NTAC bot, ModuleConfig log) {
		super(bot, log, strings[1]);
		
		initialize();
		this.registry = new Registry();
	}
	
}
