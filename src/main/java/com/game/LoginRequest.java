/*
 * Sends an account login request and turns the JSON reply into a UserInfo delivered to an
 * SdkHelper.LoginCallback. requestLogin layers the account, password and nick onto
 * NetClient.CLIENT_INFO_PROTOCOL and posts them with toasts disabled. Every failure is routed
 * through the anonymous callback's onError, so the caller sees a single onLoginFailed path.
 */
package com.game;

import android.content.Context;
import android.util.Log;

import com.game.entity.UserInfo;
import com.game.entity.UserInfoParser;
import com.game.network.JsonCallback;
import com.game.network.NetClient;
import com.game.network.ParamsMap;

import org.json.JSONException;

public class LoginRequest {

    /**
     * Does nothing; requestLogin needs no prior setup.
     */
    public static void init(Context context) {
    }

    public static void requestLogin(String api, String acc, String pwd,String nick,SdkHelper.LoginCallback callback){
        // 创建请求数据

        ParamsMap request = new ParamsMap.Builder(NetClient.CLIENT_INFO_PROTOCOL)
                .put("account",acc)
                .put("passwd",pwd)
                .put("nick",nick)
                .build();

        // 发送请求
        NetClient.getInstance().request(api, request, new NetClient.ToastRequestConfig().setToast(false), new JsonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String msg) {
                Log.w(NetClient.LOG_TAG, "errCode:" + code + " errMsg" + msg);
                callback.onLoginFailed(code,msg);
            }

            @Override
            public void onResult(int code, String data) {
                try{
                    // Any positive code counts as an error, and the data string is passed on as
                    // the message; zero or a negative code goes on to parsing.
                    if (code > 0){
                        onError(code, data);
                        return;
                    }
                    // A null parse result and a JSONException both end in onError with code -1,
                    // differing only in the message text.
                    UserInfo user = UserInfoParser.parse(data);
                    if (user != null){
                        callback.onLoginSuccess(user);
                    }else {
                        onError(-1, "user json parse error1");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    onError(-1, "user json parse error2");
                }
            }
        });
    }

}
