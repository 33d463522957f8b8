package com.game.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "data" of a login answer into a UserInfo. Keys are the UserInfo field names, except
 * "loginTimestamp", which is the server's login time. An empty text gives null.
 */
public class UserInfoParser {

    public static UserInfo parse(String data) throws JSONException {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JSONObject json = new JSONObject(data);
        UserInfo user = new UserInfo(json.optString("ucid"), json.optString("username"),
                json.optString("token"), json.optString("mobile"));
        user.setIsRegister(json.optInt("isRegister"));
        user.setThirdChannelId(json.optString("thirdChannelId", null));
        if (json.has("loginTimestamp")) {
            user.setServerLoginTimestamp(json.getLong("loginTimestamp"));
        }
        // Local login time in seconds, as the visitor login sets it.
        user.setLoginTimestamp(System.currentTimeMillis() / 1000L);
        return user;
    }
}
