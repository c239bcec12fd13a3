/*
 * Stand-in for the outside helper com.nokia.example.utils.L10nResources, which no registry
 * serves: reads the app's strings from plain key=value lines in /strings.txt, or in
 * /strings_<locale>.txt where the app ships one for the locale.
 */
package com.nokia.example.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

public class L10nResources {

    private final Hashtable strings = new Hashtable();

    /**
     * A null locale means the device's locale, from microedition.locale.
     */
    public static L10nResources getL10nResources(String locale) {
        if (locale == null) {
            locale = System.getProperty("microedition.locale");
        }
        L10nResources resources = new L10nResources();
        InputStream in = null;
        if (locale != null) {
            in = L10nResources.class.getResourceAsStream("/strings_" + locale + ".txt");
        }
        if (in == null) {
            in = L10nResources.class.getResourceAsStream("/strings.txt");
        }
        resources.read(in);
        return resources;
    }

    /**
     * The text for key; the key itself where the strings have none.
     */
    public String getString(String key) {
        String text = (String) strings.get(key);
        return text == null ? key : text;
    }

    private void read(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            String text = new String(bytes.toByteArray(), "UTF-8") + "\n";
            int start = 0;
            int end;
            while ((end = text.indexOf('\n', start)) != -1) {
                String line = text.substring(start, end).trim();
                int equals = line.indexOf('=');
                if (equals > 0 && !line.startsWith("#")) {
                    strings.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
                start = end + 1;
            }
        } catch (Exception e) {
            System.out.println("L10nResources " + e);
        }
    }
}
