/*
 * Routes login and logout requests from the game to whichever registered SDK plugin implements the
 * needed interface, and reports results back through LogBridge events. Each public request
 * schedules its work on a background thread after 100 ms, looks up the first matching plugin in
 * PluginManager's SparseArray and hands it a listener. When the plugin answers, the result is
 * posted to the UI thread and sent as "OnSDKActionResult" or "OnSDKLogout". The public methods
 * ignore plugin return values, and when no plugin matches, no result is reported.
 */
package com.game.base.login;

import android.util.Log;
import android.util.SparseArray;

import com.game.base.PluginManager;
import com.game.base.SdkPlugin;
import com.game.base.util.LogBridge;
import com.game.base.util.ThreadHelper;

import org.json.JSONException;

public final class LoginManager {
    private static final String TAG = "LoginManager";
    /**
     * All methods are static, so the instance from getInstance holds no state of its own.
     */
    private static LoginManager instance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }


    /**
     * Calls loginDefault on only the first LoginChannel found and reports nothing back; any
     * exception from the plugin is printed and swallowed.
     */
    private static void callAutoLogin() throws Exception {
        SparseArray<SdkPlugin> plugins = PluginManager.getPlugins();
        try {
            for (int i = 0; i < plugins.size(); i++) {
                SdkPlugin sdk = plugins.valueAt(i);
                if (sdk instanceof LoginChannel) {
                    LoginChannel loginPlugin = (LoginChannel) sdk;
                    loginPlugin.loginDefault();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a LoginChannel login. The success flag and onProvider are ignored; the outcome
     * reaches the game through the result field inside the UserInfo2 that notifyAction serialises.
     */
    public static void loginWithProvider() {
        Log.d(TAG, "login with provider:");
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loginWithListener(new LoginListener() {
                        @Override
                        public void onProvider(int provider) {
                        }

                        @Override
                        public void onLoginResult(final boolean succ, final UserInfo2 info) {
                            // The result is forwarded from the UI thread, whichever thread the
                            // plugin calls back on.
                            ThreadHelper.runOnUi(new Runnable() {
                                @Override
                                public void run() {
                                    notifyAction(info);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    /**
     * Forwards info to the game on the UI thread through notifyAction, the same route the login
     * listeners take.
     */
    public static void postUserInfo(final UserInfo2 info) {
        ThreadHelper.runOnUi(new Runnable() {
            @Override
            public void run() {
                notifyAction(info);
            }
        });
    }

    /**
     * SparseArray iterates in ascending key order, so the plugin with the lowest key that
     * implements LoginChannel wins. Its return value is passed back; false means no such plugin, a
     * caught exception, or the plugin itself returning false.
     */
    private static boolean loginWithListener(LoginListener listener) throws Exception {
        SparseArray<SdkPlugin> plugins = PluginManager.getPlugins();
        try {
            for (int i = 0; i < plugins.size(); i++) {
                SdkPlugin sdk = plugins.valueAt(i);
                if (sdk instanceof LoginChannel) {
                    LoginChannel loginPlugin = (LoginChannel) sdk;
                    return loginPlugin.loginWithListener(listener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same flow as loginWithProvider, but dispatched to an AccountLogin plugin through
     * loginAccount.
     */
    public static void loginVisitor() {
        Log.d(TAG, "loginVisitor with provider:");
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loginAccount(new LoginListener() {
                        @Override
                        public void onProvider(int provider) {
                        }

                        @Override
                        public void onLoginResult(final boolean succ, final UserInfo2 info) {
                            ThreadHelper.runOnUi(new Runnable() {
                                @Override
                                public void run() {
                                    notifyAction(info);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    /**
     * Logs out through the first LoginChannel. Its callback goes to notifyLogout, which builds the
     * logout payload for the game.
     */
    public static void logout() {
        Log.d(TAG, "logout with provider:");
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    logoutWithListener(new ActionCallback() {
                        @Override
                        public void onResult(final boolean success, final String msg) {
                            Log.i(TAG , "onLogoutFinished   result :"+success);
                            // notifyLogout does its own UI-thread post, so this callback needs
                            // none.
                            notifyLogout(success,msg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    /**
     * When nothing matches, the plugin count is logged, e.g. "no login:3".
     */
    private static boolean loginAccount(LoginListener listener) throws Exception {
        SparseArray<SdkPlugin> plugins = PluginManager.getPlugins();

        try {
            for (int i = 0; i < plugins.size(); i++) {
                SdkPlugin sdk = plugins.valueAt(i);
                if (sdk instanceof AccountLogin) {
                    AccountLogin loginPlugin = (AccountLogin) sdk;
                    // Only the first AccountLogin is tried, even if it returns false.
                    return loginPlugin.loginAccount(listener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.w(TAG, "no login:" + plugins.size());
        return false;
    }

    /**
     * Only the first LoginChannel receives the callback. With none registered, cb is never called
     * and no logout event reaches the game.
     */
    private static void logoutWithListener(ActionCallback cb) throws Exception {
        SparseArray<SdkPlugin> plugins = PluginManager.getPlugins();

        try {
            for (int i = 0; i < plugins.size(); i++) {
                SdkPlugin sdk = plugins.valueAt(i);
                if (sdk instanceof LoginChannel) {
                    LoginChannel loginPlugin = (LoginChannel) sdk;
                    loginPlugin.logout(cb);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the serialised UserInfo2 as the "OnSDKActionResult" event. A JSONException from toJson
     * is only logged, and that event is then not sent.
     */
    private static void notifyAction(UserInfo2 info) {
        try {
            LogBridge.invoke("OnSDKActionResult",info.toJson());
        } catch (JSONException e) {
            Log.d(TAG, "nativeOnActionResult: Error:" + e.getMessage());
        }
    }

    /**
     * Starts the Login2Channel flow; results take the same UI-thread path to notifyAction as in
     * loginWithProvider.
     */
    public static void login2() {
        Log.d(TAG, "login2 with provider:");
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    login2WithListener(new LoginListener() {
                        @Override
                        public void onProvider(int provider) {
                        }

                        @Override
                        public void onLoginResult(final boolean succ, final UserInfo2 info) {
                            ThreadHelper.runOnUi(new Runnable() {
                                @Override
                                public void run() {
                                    notifyAction(info);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    /**
     * Mirrors loginWithListener, picking the lowest-keyed Login2Channel instead.
     */
    private static boolean login2WithListener(LoginListener listener) throws Exception {
        SparseArray<SdkPlugin> plugins = PluginManager.getPlugins();
        try {
            for (int i = 0; i < plugins.size(); i++) {
                SdkPlugin sdk = plugins.valueAt(i);
                if (sdk instanceof Login2Channel) {
                    Login2Channel loginPlugin = (Login2Channel) sdk;
                    return loginPlugin.login2WithListener(listener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The logout result is only logged here; unlike logout, nothing is sent to the game.
     */
    public static void logoutFacebook() {
        Log.d(TAG, "logoutFacebook with provider:");
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    logoutFacebookWith(new ActionCallback() {
                        @Override
                        public void onResult(final boolean success, final String msg) {
                            Log.i(TAG , "onLogoutFinished   result :"+success);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    /**
     * Only the first Login2Channel is asked; without one, the callback is never invoked.
     */
    private static void logoutFacebookWith(ActionCallback cb) throws Exception {
        SparseArray<SdkPlugin> plugins = PluginManager.getPlugins();

        try {
            for (int i = 0; i < plugins.size(); i++) {
                SdkPlugin sdk = plugins.valueAt(i);
                if (sdk instanceof Login2Channel) {
                    Login2Channel loginPlugin = (Login2Channel) sdk;
                    loginPlugin.logoutFacebookWith(cb);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a logout UserInfo2 on the UI thread: success maps to RESULT_SUCCESS and anything else
     * to RESULT_FAIL, with msg carried along for nativeLogout.
     */
    public static void notifyLogout(final boolean result,final String msg) {
        ThreadHelper.runOnUi(new Runnable() {
            @Override
            public void run() {
                UserInfo2 info = new UserInfo2();
                info.action = UserInfo2.ACTION_LOGOUT;
                info.result = result?UserInfo2.RESULT_SUCCESS:UserInfo2.RESULT_FAIL;
                info.msg = msg;

                nativeLogout(info);
            }
        });
    }

    private static void nativeLogout(UserInfo2 info) {
        try {
            // The game receives "success" on success and otherwise the plugin's message; for
            // example, result false with msg "timeout" sends "timeout".
            LogBridge.invoke("OnSDKLogout", info.result == UserInfo2.RESULT_SUCCESS ? "success" : info.msg);
        } catch (Exception e) {
            Log.d(TAG, "nativeOnActionLogout: Error:" + e.getMessage());
        }
    }
}
