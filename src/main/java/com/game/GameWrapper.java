/*
 * Glue between the game and several SDKs: TDAnalytics and the Facebook app events logger for
 * tracking, Google Play Billing for in-app purchases, and Google Mobile Ads for rewarded video.
 * Results go back to the game as named LogBridge calls. handleFlag must run first, because it
 * builds the analytics logger, the shared eventBundle, the BillingClient and the ad loader that
 * later calls use. Purchases follow consumeOrder, which fills productDetailsMap, then pay, which
 * launches the flow, then purchasesListener, which reports each token. The role and event hooks
 * return early until initialized is set.
 */
package com.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.model.TDFirstEventModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchaseContext;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.ProductTypeParams;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.game.Utils.PreferencesUtil;
import com.game.Utils.DeviceInfo;
import com.game.base.CodeListener;
import com.game.base.PluginManager;
import com.game.base.RoleEventListener;
import com.game.base.SdkPlugin;
import com.game.base.login.AccountLogin;
import com.game.base.login.LoginChannel;
import com.game.base.login.LoginListener;
import com.game.base.pay.PayHandler;
import com.game.base.pay.ResultCallback;
import com.game.base.util.GameLog;
import com.game.base.util.LogBridge;
import com.game.entity.UserInfo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class GameWrapper extends BaseChannelWrapper implements SdkPlugin, AccountLogin, SdkHelper.LoginCallback, RoleEventListener, LoginChannel, PayHandler, CodeListener {
    public static final String TAG2 = "GameWrapper";
    private BillingClient billingClient;
    private RewardedAd rewardedAd;
    private boolean adLoading = false;
    private boolean adRewarded;
    /**
     * Filled only by consumeOrder's product query and read by pay; a product that was never
     * queried makes pay fail with -1.
     */
    private Dictionary<String, ProductDetails> productDetailsMap;
    AppEventsLogger facebookLogger;
    Bundle eventBundle;
    /**
     * The flag given to handleFlag; onLoginSuccess appends it to the Facebook event name.
     */
    private int initFlag;
    private boolean initialized;
    /**
     * Sent as the "referrer" super property when initAnalytics runs, so it must be set before
     * handleFlag.
     */
    static String referrer="";
    /**
     * The callback from the latest pay call; a later pay replaces it, so only the newest caller is
     * told of success.
     */
    private ResultCallback purchaseListener;
    /**
     * Billing result for every purchase flow. On code 0 with a non-null list, each purchase's
     * OooO0Oo() string is sent as nativeGooglePaySuccess, and then the stored pay callback gets 0.
     */
    private PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(PurchaseContext billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    reportPurchaseSuccess(purchase.OooO0Oo());
                }
                if (purchaseListener != null) {
                    purchaseListener.onResult(0);
                }
            } else {
                responseCode = billingResult.getResponseCode();
            }
        }
    };

    /**
     * Calls startConnection up to three times: currentRetry goes 2, 3, 4 and the loop stops at 4.
     * isConnected is a one-element array so the anonymous listener can write to it.
     * startConnection returns before setup finishes, so the flag only ends the loop early if the
     * callback has already run. A successful setup also re-queries owned purchases.
     */
    private void retryBillingConnection() {
        int maxRetries = 3;
        int currentRetry = 1;
        boolean[] isConnected = {false};  // Using an array to capture the state

        while (true) {
            try {
                // Try reconnecting
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                    }

                    @Override
                    public void onBillingSetupFinished(PurchaseContext billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            isConnected[0] = true;
                            queryInAppPurchases();
                            Log.d(TAG2, "Billing connection retry succeeded.");
                        } else {
                            Log.e(TAG2, "Billing connection retry failed: ${billingResult.debugMessage}");
                        }
                    }
                });
            } catch (Exception e) {
            }

            currentRetry++;
            if (currentRetry > maxRetries || isConnected[0]) {
                break;
            }
        }
    }

    /**
     * Starts the ads SDK; the first rewarded ad is loaded only once initialization completes.
     */
    private void initAds() {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedAd();
            }
        });
    }

    /**
     * On a good setup it reports purchases the account already owns; on a failed setup or a lost
     * connection it falls back to the three-attempt retry.
     */
    private void connectBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(PurchaseContext billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    queryInAppPurchases();
                } else {
                    retryBillingConnection();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                retryBillingConnection();
            }
        });
    }

    /**
     * Sets the channel and referrer super properties, tracks one device_active event with the
     * device id, then turns on auto-tracking. Any JSON or SDK exception is only printed, so later
     * steps in the block are skipped.
     */
    private void initAnalytics() {
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put("channel", "test");
            superProperties.put("referrer", referrer);
            TDAnalytics.setSuperProperties(superProperties);
            JSONObject properties = new JSONObject();
            properties.put("device_id", TDAnalytics.getDeviceId());
            TDAnalytics.track("device_active", properties);
            TDAnalytics.enableAutoTrack(45);

            // Each call of this handler sends APP_END to the game. Returning null adds no extra
            // properties to the auto-tracked event.
            TDAnalytics.enableAutoTrack(18, new TDAnalytics.TDAutoTrackEventHandler() {
                @Override
                public JSONObject getAutoTrackEventProperties(int eventType, JSONObject properties) {
                    LogBridge.invoke("OnAppEvent","APP_END");
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports every owned in-app purchase through the same nativeGooglePaySuccess path as new
     * purchases, so the game may get a token more than once.
     */
    private void queryInAppPurchases() {
        ProductTypeParams.Builder builder = ProductTypeParams.newBuilder();
        builder.setProductType("inapp");
        billingClient.queryPurchasesAsync(builder.build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull PurchaseContext billingResult, @NonNull List<Purchase> purchases) {
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase purchase : purchases) {
                        reportPurchaseSuccess(purchase.OooO0Oo());
                    }
                }
            }
        });
    }

    private static void reportAdResult(int result) {
        LogBridge.invoke("nativeAdsResult", String.valueOf(result));
    }

    /**
     * Does nothing while an ad is cached. Channel id 1200 in the plugin metadata picks the first
     * ad unit, and any other value, including the default 0, picks the second.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null) {
            adLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            String adUnitId = PluginManager.getInstance().getMetaInt("channelId", 0) == 1200 ? "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" : "ca-app-pub-3940256099942544/5224354917";
            RewardedAd.load(activity, adUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                            Log.d(TAG2, "onAdLoaded");
                            adLoading = false;
                            rewardedAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Set the ad reference to null so you don't show the ad a second time.
                                            rewardedAd = null ;
                                            Log.d(TAG2, "onAdDismissedFullScreenContent");
                                            // adRewarded is cleared before each show in
                                            // onCodeResult. A dismissal without an earned reward
                                            // therefore reports -1, and the next ad is preloaded.
                                            if (!adRewarded) reportAdResult(-1);
                                            loadRewardedAd();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d(TAG2, "onAdFailedToShowFullScreenContent");
                                            // Unlike dismissal, this path does not start a new
                                            // load, so the next onCodeResult call will load one
                                            // instead.
                                            rewardedAd = null;
                                            reportAdResult(-1);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            Log.d(TAG2, "onAdShowedFullScreenContent");
                                        }
                                    });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d(TAG2, loadAdError.getMessage());
                            rewardedAd = null;
                            adLoading = false;
                            Toast.makeText(activity, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        }
    }

    private static void reportPurchaseSuccess(String purchaseToken) {
        LogBridge.invoke("nativeGooglePaySuccess", purchaseToken);
    }

    private static void reportProductDetails(String details) {
        LogBridge.invoke("nativeQueryProductDetailResult", details);
    }

    /**
     * Ends the activity and then the whole process as soon as the activity starts.
     */
    @Override
    protected void handleActivityStart(Activity mActivity) {
        mActivity.finish();
        System.exit(0);
    }

    @Override
    protected void handleWindowReady(Activity activity) {
        reportInitSuccess();
    }


    @Override
    public void pay(String productId, String payload, ResultCallback listener) {
        ProductDetails productDetails = productDetailsMap != null ? productDetailsMap.get(productId) : null;
        if (productDetails == null) {
            listener.onResult(-1);
            return;
        }
        this.purchaseListener = listener;
        if (!billingClient.isReady()) {
            listener.onResult(-2);
            connectBilling();
            return;
        }

        List<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
        paramsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).setObfuscatedAccountId(payload).build();
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onActivityRestart(Activity activity) {

    }

    @Override
    protected void bindUserInfoListener(Activity mActivity) {
    }

    @Override
    protected void bindExitListener(Activity mActivity) {
    }

    /**
     * Needs eventBundle and facebookLogger from handleFlag. The timestamp is in seconds and is
     * multiplied by 1000 for formatting. isRegister 1 maps to "login" and any other value to
     * "reg". With initFlag 2, the Facebook event name is "login2".
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        super.onLoginSuccess(userInfo);
        try {
            JSONObject properties = new JSONObject();
            properties.put("sdkUid", userInfo.getUcid());
            properties.put("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(userInfo.getLoginTimestamp() * 1000L));
            properties.put("isRegister", userInfo.getIsRegister() == 1 ? "login" : "reg");
            TDAnalytics.track("login", properties);
            eventBundle.putString("sdkUid", userInfo.getUcid());
            eventBundle.putString("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(userInfo.getLoginTimestamp() * 1000L));
            eventBundle.putString("isRegister", userInfo.getIsRegister() == 1 ? "login" : "reg");
            facebookLogger.logEvent("login" + this.initFlag, eventBundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleCreate(Activity activity) {

    }

    /**
     * ids are product ids joined by "|". For example, "gem_1|gem_2" queries two in-app products.
     * The map is replaced before the query starts, so pay returns -1 for every product until the
     * response arrives. If billing is not ready, only a reconnect is started and the query is not
     * re-run.
     */
    @Override
    public void consumeOrder(String ids) {
        if (!billingClient.isReady()) {
            connectBilling();
            return;
        }
        productDetailsMap = new Hashtable<>();
        String[] split = ids.split("\\|");
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(split[i]).setProductType(BillingClient.SkuType.IN_APP).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(PurchaseContext billingResult, List<ProductDetails> productDetailsList) {
                StringBuilder productDetailResult = new StringBuilder();
                for (ProductDetails productDetail : productDetailsList) {
                    // Builds "id_#price|" per product, for example "gem_1_#$0.99|gem_2_#$4.99|". A
                    // product without a one-time offer would make getOneTimePurchaseOfferDetails()
                    // return null here.
                    productDetailResult.append(productDetail.getProductId()).append("_#").append(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice()).append("|");
                    productDetailsMap.put(productDetail.getProductId(), productDetail);
                }
                reportProductDetails(productDetailResult.toString());
            }
        });
    }

    /**
     * Copies every key of the JSON into TDAnalytics user properties and into a string-valued
     * Bundle for the Facebook "updateRole" event. Bad input JSON is only printed; an error while
     * copying is rethrown unchecked.
     */
    @Override
    public void onUpdateRole(String extJson) {
        if (!initialized) {
            return;
        }
        org.json.JSONObject jsonObject = null;
        Bundle params = new Bundle();
        try {
            jsonObject = new org.json.JSONObject(extJson);
            org.json.JSONObject updateProperties = new org.json.JSONObject();
            try {
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    Object value = jsonObject.get(key);
                    updateProperties.put(key, value);
                    params.putString(key, value.toString());
                }
                TDAnalytics.userSet(updateProperties);
                facebookLogger.logEvent("updateRole", params);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuperProperties(String superProperties) {
        if (!initialized) {
            return;
        }
        try {
            org.json.JSONObject properties = new org.json.JSONObject(superProperties);
            TDAnalytics.setSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like onUpdateRole, but sets the properties only once in TDAnalytics. The parsed object
     * itself is passed on rather than a copy.
     */
    @Override
    public void onUpdateRoleOnce(String extJson) {
        if (!initialized) {
            return;
        }
        org.json.JSONObject jsonObject = null;
        Bundle params = new Bundle();
        try {
            jsonObject = new org.json.JSONObject(extJson);
            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Object value = jsonObject.get(key);
                params.putString(key, value.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TDAnalytics.userSetOnce(jsonObject);
        facebookLogger.logEvent("updateRoleOnce", params);
    }

    /**
     * Guest login: the device id becomes the uid, and the current time in seconds becomes the
     * login timestamp. The dynamic super property attaches loginChannel=Visitor to every later
     * analytics event. onLoginSuccess is then called directly. The method always returns false,
     * and errors are only logged.
     */
    @Override
    public boolean loginAccount(LoginListener listener) {
        this.userInfoListener = listener;
        try {
            UserInfo userInfo = new UserInfo();
            userInfo.setUcid(DeviceInfo.getDeviceId());
            userInfo.setLoginTimestamp(System.currentTimeMillis() / 1000L);
            GameLog.warn("succeedOnResponse", userInfo.toString());
            eventBundle.putString("loginChannel", "Visitor");
            TDAnalytics.unsetSuperProperty("loginChannel");
            TDAnalytics.setDynamicSuperProperties(new TDAnalytics.TDDynamicSuperPropertiesHandler() {
                @Override
                public JSONObject getDynamicSuperProperties() {
                    JSONObject properties =new JSONObject() ;
                    try {
                        properties.put("loginChannel", "Visitor");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return properties;
                }
            });
            onLoginSuccess(userInfo);
        } catch (Exception e) {
            Log.e(TAG2, "start main: Error:" + e.getMessage());
        }
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onApplicationCreate(Application application) {

    }

    /**
     * Shows the cached rewarded ad. When the reward is earned, the game receives the given code,
     * for example 5 → "5", and adRewarded suppresses the -1 on dismissal. With no ad ready, it
     * reports -1 at once and starts a load.
     */
    @Override
    public void onCodeResult(int code) {
        if (rewardedAd != null) {
            adRewarded = false;
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d("TAG", "The user earned the reward.");
                    adRewarded = true;
                    reportAdResult(code);
                }
            });
        } else {
            loadRewardedAd();
            reportAdResult(-1);
        }
    }

    /**
     * Uses the player id as the analytics account id and opens the billing connection. Any
     * exception, including a billing client not yet built by handleFlag, is only logged.
     */
    @Override
    public void onPrivacyRejected(int playerId) {
        try {
            TDAnalytics.login(String.valueOf(playerId));
            connectBilling();
        } catch (Exception e) {
            GameLog.error("EnterGame", "EnterFaile:" + playerId + ", e:" + e);
        }
    }

    /**
     * Expects {"eventName": ..., "eventData": ...}. eventData is read as a string and parsed again
     * as JSON before going to trackEvent.
     */
    @Override
    public void onExtendData(String extJson) {
        if (!initialized) {
            return;
        }
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(extJson);
            trackEvent(jsonObject.getString("eventName"), new org.json.JSONObject(jsonObject.getString("eventData")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads FirstEventName and EventData (the latter parsed from a string). The event goes to
     * TDAnalytics as a first-occurrence event and to Facebook with string values.
     */
    @Override
    public void onFirstEvent(String firstEventJson) {
        if (!initialized) {
            return;
        }
        String eventName = null;
        org.json.JSONObject eventData = null;
        Bundle params = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(firstEventJson);
            eventName = jsonObject.getString("FirstEventName");
            eventData = new JSONObject(jsonObject.getString("EventData"));
            Iterator<String> iter = eventData.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Object value = eventData.get(key);
                params.putString(key, value.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TDAnalytics.track(new TDFirstEventModel(eventName, eventData));
        facebookLogger.logEvent(eventName, params);
    }

    /**
     * Sends one event to both analytics services. Values keep their JSON types for TDAnalytics but
     * become strings in the Facebook Bundle. A JSONException is rethrown unchecked.
     */
    public void trackEvent(String eventName, org.json.JSONObject eventData) {
        if (!initialized) {
            return;
        }
        org.json.JSONObject param = new org.json.JSONObject();
        Bundle params = new Bundle();
        try {
            for (Iterator<String> iter = eventData.keys(); iter.hasNext(); ) {
                String key = iter.next();
                Object value = eventData.get(key);
                param.put(key, value);
                params.putString(key, String.valueOf(value));
            }
            TDAnalytics.track(eventName, param);
            facebookLogger.logEvent(eventName, params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void consumePurchase(String purchaseToken) {

    }

    @Override
    public void onInit(String cpInfo) {
        // Do nothing
    }

    @Override
    public void onLoginFailed(int code, String msg) {

    }

    /**
     * Runs its body once; initialized is set before any setup, so a failure partway is not
     * retried. shushu_appid meta-data is required; its absence lands in the catch and skips the
     * rest of the TDAnalytics setup. The Facebook logger, eventBundle, BillingClient and ads are
     * created after the try block.
     */
    @Override
    protected void handleFlag(int flag) {
        if (this.initialized == true) {
            return;
        }
        this.initialized = true;
        this.initFlag = flag;
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            String appId = bundle.getString("shushu_appid");
            Objects.requireNonNull(appId);
            TDConfig config = TDConfig.getInstance(activity, appId, bundle.getString("shushu_url"));
            TDAnalytics.init(config);
            // Also stores the analytics device id in preferences and in DeviceInfo, making it the
            // uid that loginAccount uses.
            PreferencesUtil.saveString(activity, "New_device_id", TDAnalytics.getDeviceId());
            PluginManager.distinctId = TDAnalytics.getDistinctId();
            PluginManager.zoneOffset = TDAnalytics.getPresetProperties().zoneOffset;
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeviceInfo.setDeviceId(TDAnalytics.getDeviceId());
        GameLog.info(TAG2, "AgreePrivacyPolicy 111");
        FacebookSdk.sdkInitialize(this.activity.getApplicationContext());
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FacebookSdk.setIsDebugEnabled(true);
        Log.w("JSG99", "Jsg2Init:" + FacebookSdk.isInitialized() + ", fbID:" + FacebookSdk.getApplicationId());
        AppEventsLogger.activateApp(activity.getApplication());
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        this.facebookLogger = AppEventsLogger.newLogger(activity);
        this.facebookLogger.logEvent("fb_mobile_activate_app");
        eventBundle = new Bundle();
        initAnalytics();
        TDAnalytics.enableLog(false);
        GameLog.info(TAG2, "AgreePrivacyPolicy 2222:" + eventBundle);
        // The BillingClient is built but not connected here; the connection starts in
        // onPrivacyRejected, pay or consumeOrder.
        billingClient = BillingClient.newBuilder(activity).setListener(purchasesListener).enablePendingPurchases().build();
        initAds();
    }
}
