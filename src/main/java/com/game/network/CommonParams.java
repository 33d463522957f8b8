/*
 * Builds the shared request JSON: "ct" is set to 1, and "di" holds the device uuid either as a
 * nested object or as that object's JSON text.
 */
package com.game.network;

import android.text.TextUtils;

import com.game.Utils.DeviceInfo;

import org.json.JSONObject;

/**
 * @Descrip:通用参数
 */
public class CommonParams {
    public static JSONObject buildCommonParams(boolean deviceIdIsJsonString) throws Exception{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ct",1);

        JSONObject diJson = new JSONObject();
        // DeviceInfo is read lazily: when its uuid is null or empty, it is first initialised from
        // the SdkHelper activity.
        if (TextUtils.isEmpty(DeviceInfo.uuid)) DeviceInfo.init(com.game.SdkHelper.getInstance().getActivity());
        diJson.put("uuid",DeviceInfo.uuid);
        // With true, "di" becomes a string holding the object's JSON text instead of a nested
        // object.
        if (deviceIdIsJsonString) {
            jsonObject.put("di", diJson.toString());
        } else {
            jsonObject.put("di", diJson);
        }
        return jsonObject;
    }
}
