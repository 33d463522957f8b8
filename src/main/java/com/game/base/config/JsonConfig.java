/*
 * Parses a JSON asset into a static root object and answers lookups against it, either top-level
 * arrays and objects or values inside a named top-level section. The text is read through
 * AssetTextReader, and a leading byte order mark is removed before parsing. Every getter catches
 * JSONException, prints it and returns a fallback instead of throwing. Because root is static,
 * constructing another JsonConfig changes what all existing instances read.
 */
package com.game.base.config;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfig {
    private final static String TAG = "JsonConfig";

    private static JSONObject root;

    public JsonConfig(String configTitle) {
        String content = new AssetTextReader(configTitle).getContent();

        try {
            // strip a leading UTF-8 byte order mark
            if (content.startsWith("\uFEFF")) {
                content = content.substring(1);
            }
            // If parsing fails, root keeps whatever an earlier instance set, or null if none did.
            root = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject getSection(String lable) {
        JSONObject obj = null;
        try {
            obj = root.getJSONObject(lable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Keys must be decimal integers: a section {"3":..,"7":..} gives [3, 7], in the order the
     * iterator yields them. Any other key makes Integer.valueOf throw NumberFormatException, which
     * is not caught here.
     */
    public ArrayList<Integer> getKeys(String lable) {
        JSONObject json = getSection(lable);
        Iterator<String> iterator = json.keys();
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        while (iterator.hasNext()) {
            arrayList.add(Integer.valueOf(iterator.next()));
        }
        return arrayList;

    }

    public int getInt(String lable, String key) {
        JSONObject json = getSection(lable);
        // -1 is returned when the key is absent or its value can't be read as an int, so callers
        // cannot tell that case from a stored -1.
        int value = -1;
        try {
            value = json.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;

    }

    public ArrayList<Integer> getIntArray(String title) {
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        try {
            // A missing title or a non-integer element ends the loop early, returning the elements
            // added so far, possibly none.
            JSONArray localJSONArray = root.getJSONArray(title);
            System.out.println("=================" + localJSONArray);
            for (int i = 0; i < localJSONArray.length(); i++) {
                arrayList.add(localJSONArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public String getString(String lable, String key) {
        JSONObject json = getSection(lable);
        String value = null;
        try {
            value = json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;

    }

    public JSONObject getJsonObject(String paramString) {
        JSONObject localObject = null;
        try {
            JSONObject localJSONObject2 = root.getJSONObject(paramString);
            localObject = localJSONObject2;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return localObject;
    }

    public String getSubString(String paramString1, String paramString2) {
        String str = null;
        try {
            str = getJsonObject(paramString1).getString(paramString2);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return str;
    }
}
