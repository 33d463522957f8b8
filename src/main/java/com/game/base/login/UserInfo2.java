/*
 * Carries the outcome of a login or logout action to the game and serialises it as JSON. Device
 * identifiers are read from ActivityListener when the object is created, not when toJson runs.
 */
package com.game.base.login;

import org.json.JSONException;
import org.json.JSONObject;

import com.game.base.util.ActivityListener;

public class UserInfo2 {
    public static final int RESULT_FAIL = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int ACTION_LOGIN = 1;
    public static final int ACTION_LOGOUT = 2;

    public int action = ACTION_LOGIN;

    public int result = RESULT_FAIL;

    public String msg = "no msg";

    public String nickname = "";

    public String openId = "";

    public String token = "";

    public long loginTimestamp = 0;

    private String phoneUUID = ActivityListener.getPhoneUUID();

    private String phoneName = ActivityListener.getPhoneName();

    public UserInfo2() {

    }

    /**
     * action and result are written as strings ("1", "0") while loginTimestamp stays numeric. Keys
     * are exactly as written, so nickname goes out under "nikename" and openId under "openID".
     */
    public String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action", Integer.toString(action));
        object.put("result", Integer.toString(result));
        object.put("msg",msg);
        object.put("phoneUUID", phoneUUID);
        object.put("phoneName", phoneName);
        object.put("openID", openId);
        object.put("token", token);
        object.put("nikename", nickname);
        object.put("loginTimestamp",  loginTimestamp);
        return object.toString();
    }
}
