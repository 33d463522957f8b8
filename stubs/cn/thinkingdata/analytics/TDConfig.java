// Part of the ThinkingData analytics replacement (the SDK is not served): where TDAnalytics sends its records.
package cn.thinkingdata.analytics;

import android.content.Context;

public class TDConfig {
    /** The context the game passed; an Activity means the app is in the foreground at init. */
    final Context context;
    final String appId;
    /** Each record is POSTed as JSON to this URL. */
    final String serverUrl;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }
}
