/*
 * Loads a text file from the app's assets through the AssetManager of GameActivityBase.app,
 * decoding it as UTF-8, and keeps the result for getContent. The content field is static, so every
 * instance shares it, and each new AssetTextReader replaces what earlier ones read.
 */
package com.game.base.config;

import android.content.res.AssetManager;
import android.util.Log;

import com.game.base.GameActivityBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetTextReader {
    private final static String TAG = "AssetTextReader";

    private static String content;

    public AssetTextReader(String fileName) {
        content = readAsset(fileName);
    }

    private String readAsset(String path) {
        String text = "";
        try {
            AssetManager assetManager = GameActivityBase.app.getAssets();
            Log.i(TAG, "assertManager:" + assetManager);
            InputStreamReader inputReader = new InputStreamReader(assetManager.open(path), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputReader);
            String line = "";
            // Line breaks are dropped as lines are joined, so a file with lines "a" and "b" yields
            // "ab".
            while ((line = bufferedReader.readLine()) != null)
                text += line;
            bufferedReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    public String getContent() {
        return content;
    }

}
