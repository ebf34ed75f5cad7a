/*
 * Builds inventory menu items with colour-translated names and lore, and pads a menu's empty slots
 * with a border pane. The string-lore overload splits its text into lines and the list overload
 * sets the data value to 0; both end in the four-argument overload, which does the work. The lore
 * separator and replacement tokens come from a table filled once at class load.
 */
package net.altatro.NTAC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuItems {
    // Stored XOR-masked, unmasked once when the class loads
    private static final String[] STRINGS = {
            decode("6X"),
            decode(",X"),
            decode("\"X"),
            decode("\u007fSX")
    };

    /**
     * Each character is XORed with one of five keys chosen by its position modulo 5, so index 7
     * uses 7 % 5 = 2, key 102, and the result is interned.
     */
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for(int index = 0; index < chars.length; index++) {
            int key;
            switch(index % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 96;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    public static ItemStack createItem(String name, Material material, String lore) {
        // String.split treats STRINGS[3] as a regular expression.
        return createItem(name, material, Arrays.asList(lore.split(STRINGS[3])));
    }

    public static ItemStack createItem(String name, Material material, List<String> lore) {
        return createItem(name, material, 0, lore);
    }

    public static ItemStack createItem(String name, Material material, int data, List<String> lore) {
        // The data value is cast to byte before short, so values over 127 wrap: 200 becomes -56.
        ItemStack stack = new ItemStack(material, 1, (short)(byte)data);
        ItemMeta itemMeta = stack.getItemMeta();
        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));

        List<String> itemLore = new ArrayList<>();
        for(String element : lore) {
            // The '&' colour codes are translated first, then the three table tokens are replaced
            // by ä, ö and ü.
            String message = ChatColor.translateAlternateColorCodes('&', element)
                    .replace(STRINGS[2], "\u00e4")
                    .replace(STRINGS[1], "\u00f6")
                    .replace(STRINGS[0], "\u00fc");
            itemLore.add(message);
        }

        itemMeta.setLore(itemLore);
        stack.setItemMeta(itemMeta);
        return stack;
    }

    public static Inventory fillEmptySlots(Inventory inventory) {
        // A single pane stack with data value 15, a blank name and one empty lore line is put into
        // every slot that gets filled.
        ItemStack borderItem = createItem(" ", Material.STAINED_GLASS_PANE, 15, Collections.singletonList(""));
        for(int slot = 0; slot < inventory.getSize(); slot++) {
            // A slot counts as empty when it holds null or an AIR stack; the inventory is changed
            // in place and the same object is returned.
            if(inventory.getItem(slot) == null
                    || inventory.getItem(slot).getType() == Material.AIR) {
                inventory.setItem(slot, borderItem);
            }
        }

        return inventory;
    }
}
