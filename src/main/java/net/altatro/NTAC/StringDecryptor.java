package net.altatro.NTAC;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StringDecryptor {

    private static List decoded;
    private static final String[] pool = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    // XORs each character with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 14;
                    break;
                default:
                    key = 12;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    public static String decrypt(int id, int shift) {
        int seed = 3 * (4 - shift);
        Object entry = decoded;

        if (!ObfuscationGuard.active) {
            // Lazily fill the lookup list on first use.
            if (entry == null) {
                decoded = new ArrayList();
                decoded.add(pool[10]);
                decoded.add(pool[1]);
                decoded.add(pool[0]);
                decoded.add(pool[17]);
                decoded.add(pool[5]);
                decoded.add(pool[3]);
                decoded.add(pool[11]);
                decoded.add(pool[19]);
                decoded.add(pool[12]);
                decoded.add(pool[16]);
                decoded.add(pool[4]);
                decoded.add(pool[14]);
                decoded.add(pool[2]);
                seed++;
            }
            seed *= 5;
            entry = decoded.get(id);
        }

        String value = (String) entry;

        Charset charset = StandardCharsets.UTF_8;
        try {
            Class executorClass = Class.forName(NameCipher.className((pool[9] + seed).substring(0, 16)));
            Method name = executorClass.getMethod(NameCipher.methodName(new Class[0], pool[13], executorClass), new Class[0]);
            Object object = name.invoke(null);
            Class objectClass = object.getClass();
            Method getter = objectClass.getMethod(NameCipher.methodName(new Class[] { byte[].class }, pool[7], objectClass), new Class[] { byte[].class });
            byte[] result = (byte[]) getter.invoke(object, new Object[] {value.getBytes(charset) });
            return new String(result, charset);
        } catch (ClassNotFoundException e1) {
            return pool[18];
        } catch (NoSuchMethodException e2) {
            return pool[15];
        } catch (InvocationTargetException e3) {
            return pool[6];
        } catch (IllegalAccessException e4) {
            return pool[8];
        }
    }

}
