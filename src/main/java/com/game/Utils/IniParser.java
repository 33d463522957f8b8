/*
 * Loads simple key=value lines from a stream into a map once, then answers typed lookups. Missing
 * or unparsable entries become 0 or an empty string.
 */
package com.game.Utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class IniParser {
    private Map<String, String> values;

    private IniParser() {
        values = new HashMap<>();
    }

    public static IniParser parse(InputStream inputIniStream) {
        IniParser parser = new IniParser();

        Map<String, String> values = parser.values;
        BufferedReader buferedReader = new BufferedReader(new InputStreamReader(inputIniStream));
        String line = null;
        try {
            // 逐行读取 key=value，跳过空行和注释行
            while ((line = buferedReader.readLine()) != null) {
                if (line.trim().equals("") || line.trim().startsWith(";") || line.trim().startsWith("#")) {
                    continue;
                }
                // Only lines that split into exactly two parts are kept. "a=b=c" is skipped, and
                // so is "key=", because split drops the trailing empty part. A later duplicate key
                // overwrites an earlier one.
                String[] params = line.split("=");
                if (params.length != 2) {
                    continue;
                }
                values.put(params[0].trim(), params[1].trim());
            }
        } catch (IOException e) {
            // On a read error, the pairs parsed so far stay in the map. The finally block closes
            // the reader and, with it, the caller's stream.
            e.printStackTrace();
        } finally {
            try {
                buferedReader.close();
            } catch (IOException e) {
            }
        }

        return parser;
    }

    public double getDouble(String name) {
        double result = 0;
        try {
            // A missing key passes null to the parser, whose exception is caught like a format
            // error, so both cases yield 0.
            result = Double.parseDouble(values.get(name));
        } catch (Exception e) {
        }
        return result;
    }
    public int getInt(String name) {
        int result = 0;
        try {
            result = Integer.parseInt(values.get(name));
        } catch (Exception e) {
        }
        return result;
    }
    
    public Long getLong(String name) {
		long result = 0;
		try {
			result = Long.parseLong(values.get(name));
		} catch (Exception e) {
		}
		return result;
	}


    public boolean containsKey(String content) {
        return values.containsKey(content);
    }

    public String getString(String name) {
        String value = values.get(name);
        if (TextUtils.isEmpty(value))
            value = "";
        return value;
    }

 


}
