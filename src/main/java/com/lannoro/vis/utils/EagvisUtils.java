/*
 * Static helpers that build the storage subdirectory path for a file category, split a one-entry
 * JSON object into a key and a value, and test whether a string parses as a double.
 */
package com.lannoro.vis.utils;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;

import java.io.File;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EagvisUtils {

    public static String getPathByCategory(EagvisEnum.FileCategory category) {
        // Categories without a case keep the bare root; MUSIC, for example, gives root + "/Music"
        // on Android.
        String path = EagvisConstants.getEagvisStorageRoot();
        switch (category) {
            case TEMP:
                path = path + File.separator + "Temp";
                break;
            case MOVIES:
                path = path + File.separator + "Movies";
                break;
            case MUSIC:
                path = path + File.separator + "Music";
                break;
            case PICTURES:
                path = path + File.separator + "Pictures";
                break;
            case SYN:
                path = path + File.separator + "Syn";
                break;
            case OTHER:
                path = path + File.separator + "Other";
                break;
            default:
                break;
        }
        return path;
    }

    /**
     * parse json string command to String[]
     * json format:
     * {com:info}
     */
    public static String[] toCommands(String jsonString) {
        // Both entries stay null when parsing fails or the object has no keys.
        String[] commands = new String[2];
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator it = json.keys();
            // Only the first key the iterator yields is used; any other keys are ignored.
            if (it.hasNext()) {
                String key = (String) it.next();
                // getString turns non-string values into text, so {"play":5} gives ["play", "5"].
                String value = json.getString(key);
                commands[0] = key;
                commands[1] = value;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commands;
    }

    /**
     * Returns true if the string is a numeric.
     */
    public static boolean isNumeric(String s) {
        try {
            // Double.valueOf also accepts forms such as " 12 ", "1e3", "NaN" and "Infinity"; null
            // or other text throws, and the catch turns that into false.
            Double.valueOf(s).doubleValue();
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
