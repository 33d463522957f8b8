/*
 * Wraps the private "config" SharedPreferences file with typed static getters and setters, and
 * each of them opens the file by name on every call. Writes go through apply(), so the in-memory
 * value changes at once and the disk write happens later in the background. The nested AppSettings
 * class uses these helpers to keep first-launch, user-info, SDK-directory and one-key-login values
 * under fixed keys.
 */
package com.game.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
    private static final String PREFS_NAME = "config";

    //保存number
    public static void putLong(Context context, String str, long value) {
        SharedPreferences localObject = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        localObject.edit().putLong(str, value).apply();
    }

    //获取保存的number
    public static long getLong(Context context, String str, long defValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getLong(str, defValue);
    }

    //保存boolean
    public static SharedPreferences putBoolean(Context context, String key, boolean value) {
        SharedPreferences localObject = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        localObject.edit().putBoolean(key, value).apply();
        // Returning the same SharedPreferences lets a caller read the new value back right away,
        // because apply() has already updated the in-memory map.
        return localObject;
    }

    //获取保存的boolean
    public static Boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences localObject = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return localObject.getBoolean(key, defValue);
    }

    //保存string
    public static void saveString(Context context, String key, String value) {
        SharedPreferences localObject = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        localObject.edit().putString(key, value).apply();
    }

    //获取保存的string
    public static String getString(Context context, String key, String defValue) {
        SharedPreferences share = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return share.getString(key, defValue);
    }

    //保存int
    public static SharedPreferences putInt(Context context, String key, int value) {
        SharedPreferences localObject = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        localObject.edit().putInt(key, value).apply();
        return localObject;
    }

    //获取保存的int
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences share = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return share.getInt(key, defValue);
    }

    public static void saveOneKeyLoginUserId(Context context, String userId) {
        saveString(context, AppSettings.KEY_ONE_KEY_LOGIN_USER_ID, userId);
    }

    public static String getOneKeyLoginUserId(Context context) {
        // Falls back to an empty string when no id was saved, so callers see "" rather than null.
        return getString(context,AppSettings.KEY_ONE_KEY_LOGIN_USER_ID,"");
    }

    /**
     * Stored by name() in setSdkDir and mapped back by string comparison in getSdkDir; emptyFile
     * is also the result when nothing usable is stored.
     */
    public enum SdkDir {
        External, Internal, emptyFile
    }

    /**
     * Fixed preference keys and small typed accessors built on the outer class's helpers; several
     * members are package-private.
     */
    public static class AppSettings {
        static final String KEY_HAS_USER_INFO = "CUR_GAME_HAS_USERINFO";
        static final String KEY_FIRST_ENTER = "is_first_enter";
        static final String KEY_NEW_DEVICE_ID = "New_device_id";
        static final String KEY_SDK_DIR_TYPE = "SDK_DIR_TYPE";
        public static final String KEY_ONE_KEY_LOGIN_USER_ID = "oneKeyLoginUserId";

        /**
         * Defaults to true, so a fresh install with no stored key counts as a first entry.
         */
        public static boolean isFirstEnter(Context paramContext) {
            return PreferencesUtil.getBoolean(paramContext, KEY_FIRST_ENTER, true);
        }

        static void setHasUserInfo(Context paramContext, boolean paramBoolean) {
            PreferencesUtil.putBoolean(paramContext, KEY_HAS_USER_INFO, paramBoolean);
        }

        public static void setFirstEnter(Context paramContext, boolean paramBoolean) {
            PreferencesUtil.putBoolean(paramContext, KEY_FIRST_ENTER, paramBoolean);
        }

        /**
         * Two separate apply() writes: the user-info flag is set first, then the first-entry flag
         * is cleared.
         */
        public static void markFirstEnterComplete(Context paramContext) {
            setHasUserInfo(paramContext, true);
            setFirstEnter(paramContext, false);
        }

        static void setSdkDir(Context paramContext, SdkDir paramSdkDir) {
            PreferencesUtil.saveString(paramContext, KEY_SDK_DIR_TYPE, paramSdkDir.name());
        }

        /**
         * Compares the stored text against each constant's name instead of calling SdkDir.valueOf,
         * so unknown text cannot throw. For example, a stored "External" returns External, a
         * missing key reads as "emptyFile" and returns emptyFile, and any other string also falls
         * through to emptyFile.
         */
        static SdkDir getSdkDir(Context paramContext) {
            SdkDir localSdkDir1 = SdkDir.emptyFile;
            String str = PreferencesUtil.getString(paramContext, KEY_SDK_DIR_TYPE, localSdkDir1.name());
            SdkDir localSdkDir2 = SdkDir.Internal;
            if (str.equals(localSdkDir2.name())) {
                return localSdkDir2;
            }
            SdkDir localSdkDir3 = SdkDir.External;
            if (str.equals(localSdkDir3.name())) {
                return localSdkDir3;
            }
            return localSdkDir1;
        }
    }
}
