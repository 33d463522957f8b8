/*
 * Parses a JSON body into code, message and data, then calls onResultData with the data on
 * success, a fixed text for a sign error, or the server message for any other code. Subclasses
 * supply onStart, onResultData and onError.
 */
package com.game.network;

import android.content.Context;

import com.game.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseCallback implements ResponseCallback<String> {
    private Context context;
    public final String tag = getClass().getSimpleName();

    public JsonResponseCallback(Context mContext) {
        context = mContext;
    }
    @Override
    public void onResponse(String body) {
        try {
            JSONObject jResObj = new JSONObject(body);
            // All three keys must be present, even on errors. Otherwise, or when onResultData throws
            // a JSONException, onError runs with code 200.
            int code = jResObj.getInt("code");
            String message = jResObj.getString("message");
            String result = jResObj.getString("data");
            // The data string reaches the subclass only for the success code; for the other codes
            // it is read but dropped.
            if (code == ApiConstants.ResultCode.SUCCESS) {
                onResultData(code, result);
            } else if (code == ApiConstants.ResultCode.ERROR_CODE_10037) {
                //签名错误
                onResultData(code, "Request sign error");
            } else {
                onResultData(code, message);
            }
        }catch (JSONException e){
            e.printStackTrace();
            onError(200, "get data fail!");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public abstract void onStart();
    public abstract void onResultData(int code,String result) throws JSONException;
    @Override
    public abstract void onError(int code, String errMsg);

}
