/*
 * Base String callback for responses shaped as JSON with code, message and data. onResponse parses
 * these and calls onResult with data on success, a fixed sign-error text for ERROR_CODE_10037, or
 * the server message otherwise. Subclasses supply onStart, onError and onResult.
 */
package com.game.network;

import com.game.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * @Descrip:JSON返回格式
 */
public abstract class JsonCallback implements ResponseCallback<String> {
    @Override
    public void onResponse(String result) {
        try {
            // All three keys must be present. Non-JSON text or a missing key throws JSONException
            // and ends in onError(200, "get data fail!").
            JSONObject json = new JSONObject(result);
            int code = json.getInt("code") ;
            String message = json.getString("message") ;
            // getString also accepts a nested object or a number and returns its text form.
            String data = json.getString("data") ;
            if (code==ApiConstants.ResultCode.SUCCESS) {
                onResult(code, data) ;
            } else if (code==ApiConstants.ResultCode.ERROR_CODE_10037) {
                onResult(code,"Request sign error");
            }else {
                onResult(code,message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(200, "get data fail!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public abstract void onStart() ;

    @Override
    public abstract void onError(int code, String msg) ;

    public abstract void onResult(int code,String data) ;
}
