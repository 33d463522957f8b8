/*
 * Loads the third-party SDK plugins listed in ThirdPartyConfig, keeps them in a static SparseArray
 * keyed by provider id, and fans calls out to them. Building the singleton reads each installed
 * provider's className, creates the plugin by reflection, calls onInit with its params string and
 * registers it. The static business methods pick plugins by the listener interface they also
 * implement and post each call through ThreadHelper.runInBackgroundDelayed, so they return before
 * any plugin runs. The lifecycle dispatch methods call every plugin directly on the caller's
 * thread. The static methods find plugins only after getInstance has run once.
 */
package com.game.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.SparseArray;

import com.game.base.login.LoginChannel;
import com.game.base.util.ActivityListener;
import com.game.base.util.ThreadHelper;

public final class PluginManager {
	private static final String TAG = "PluginManager";
	/**
	 * SparseArray keeps its keys sorted, so every dispatch loop visits plugins in ascending
	 * provider-id order, not in config-file order.
	 */
	private static SparseArray<SdkPlugin> plugins = new SparseArray<>();
	private static PluginManager instance = null;

	private static ActivityListener activityListener = null;
	public static String distinctId = "";

	public static double zoneOffset = 0;
	/**
	 * Set only at the end of attachActivity and read by getMetaInt and getMetaString; it is null
	 * until the first attach.
	 */
	private Activity currentActivity;

	/**
	 * The constructor fills the shared static plugin table, so the first getInstance call is what
	 * makes plugins visible to the static methods.
	 */
	private PluginManager() {
		activityListener = new ActivityListener();
		configPlugins();
	}

	public static PluginManager getInstance() {
		if (instance == null) {PluginManager.instance = new PluginManager();}
		return PluginManager.instance;
	}

	/**
	 * Each PrivacyAndInitListener plugin gets onPrivacyAgreed(customId) in its own Runnable,
	 * posted 100 ms later; the loop variables are captured as effectively final locals.
	 */
	public static void agreePrivacyPolicy(int customId) {
		Log.d(TAG, "AgreePrivacyPolicy： ");
		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof PrivacyAndInitListener) {
				PrivacyAndInitListener listener = (PrivacyAndInitListener) plugin;
					ThreadHelper.runInBackgroundDelayed(new Runnable() {
						@Override
						public void run() {
							listener.onPrivacyAgreed(customId);
						}
					} ,100);
			}
		}
	}
	/**
	 * Posts onPrivacyRejected(playerId) to each PrivacyAndInitListener plugin after 100 ms, as the
	 * code shows.
	 */
	public static void enterGame(int playerId) {
		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof PrivacyAndInitListener) {
				PrivacyAndInitListener listener = (PrivacyAndInitListener) plugin;
				ThreadHelper.runInBackgroundDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onPrivacyRejected(playerId);
					}
				} , 100);
			}
		}
	}

	public static void showInterstitial(int code) {
		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof CodeListener) {
				CodeListener listener = (CodeListener) plugin;
				ThreadHelper.runInBackgroundDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onCodeResult(code);
					}
				} , 0);
			}
		}
	}

	
	/**
	 * SparseArray.put replaces any plugin already stored under the same provider id.
	 */
	private void registerPlugin(int providerId, SdkPlugin plugin) {
		plugins.put(providerId, plugin);
		Log.i(TAG, "addThirdPart " + providerId);
	}

	/**
	 * Providers with an empty className are skipped, and getProperty also returns "" for unknown
	 * ids or missing keys. onInit runs before registration, so a plugin has its params before any
	 * dispatch can reach it.
	 */
	private void configPlugins() {
		Log.i(TAG, "configThirdParts ...");
		for (int provider : ThirdPartyConfig.getInstance().getProviderIds()) {
			String className = ThirdPartyConfig.getInstance().getProperty(provider, ThirdPartyConfig.CLASS_NAME_KEY);
			if (className.isEmpty()) {
				continue;
			}

			SdkPlugin plugin = PluginManager.createPlugin(className);
			if (plugin != null) {
				plugin.onInit(getProviderParams(provider));
				registerPlugin(provider, plugin);
			}
		}
	}
	
	// 通过类名反射创建插件实例
	public static SdkPlugin createPlugin(String fullSdkName) {
		// Stays null when class lookup, instantiation or access fails, and the caller then skips
		// that provider. The class needs an accessible no-argument constructor. A class that does
		// not implement SdkPlugin throws ClassCastException, which is not caught here.
		SdkPlugin plugin = null;
		try {
			Class<?> clazz = Class.forName(fullSdkName);
			plugin = (SdkPlugin) clazz.newInstance();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (java.lang.InstantiationException e2) {
			e2.printStackTrace();
		} catch (IllegalAccessException e3) {
			e3.printStackTrace();
		}
		return plugin;
	}
	
	/**
	 * Hands out the live static array itself, so changes a caller makes affect every later
	 * dispatch.
	 */
	public static SparseArray<SdkPlugin> getPlugins(){
		return plugins;
	}
	
	/**
	 * True as soon as any registered plugin implements LoginChannel; the loop stops at the first
	 * match.
	 */
	public static boolean isUseSdkLogin() {
		boolean hasSdk = false;
		for(int i=0; i<plugins.size(); i++) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof LoginChannel) {
				hasSdk = true;
				break;
			}
		}
		return hasSdk;
	}

	public static boolean isDebugEnabled() {
		return false;
	}
	
	
	//以下为业务接口
	//======================================================================================
	public static void submitExtendData(final String type) {
		// Like the other business methods, this logs, then queues one delayed Runnable per
		// matching plugin and returns before any of them runs.
		Log.d(TAG, "submitExtendData： " + type);
		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof DataEventListener) {
				DataEventListener listener = (DataEventListener) plugin;
				ThreadHelper.runInBackgroundDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onExtendData(type);
					}
				} , 100);
			}
		}
	}

	public static void submitFirstEvent(final String type) {
		Log.d(TAG, "submitFirstEvent： " + type);
		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof DataEventListener) {
				DataEventListener listener = (DataEventListener) plugin;
				ThreadHelper.runInBackgroundDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onFirstEvent(type);
					}
				} , 100);
			}
		}
	}

	/**
	 * Calls are routed only to RoleEventListener plugins, each posted 100 ms later; updateRoleOnce
	 * and updateRole below follow the same pattern.
	 */
	public static void setSuperProperties(final String strKvJson) {
		Log.d(TAG, "setSuperProperties： " + strKvJson);
		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof RoleEventListener) {
				RoleEventListener listener = (RoleEventListener) plugin;
				ThreadHelper.runInBackgroundDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onSuperProperties(strKvJson);
					}
				} , 100);
			}
		}
	}

	public static void updateRoleOnce(final String strKvJson) {
		Log.d(TAG, "updateRoleOnce： " + strKvJson);

		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof RoleEventListener) {
				RoleEventListener listener = (RoleEventListener) plugin;
				ThreadHelper.runInBackgroundDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onUpdateRoleOnce(strKvJson);
					}
				} , 100);
			}
		}
	}

	public static void updateRole(final String strKvJson) {
		Log.d(TAG, "IUpdateRole： " + strKvJson);

		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof RoleEventListener) {
				RoleEventListener listener = (RoleEventListener) plugin;
				ThreadHelper.runInBackgroundDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onUpdateRole(strKvJson);
					}
				} , 100);
			}
		}
	}

	/**
	 * A delay of 0 still only queues the call, so onSdkInit runs later with the captured activity
	 * reference.
	 */
	public static void sdkInit(final Activity activity){
		Log.i(TAG, "sdkInit: begin");
		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof PrivacyAndInitListener) {
				PrivacyAndInitListener listener = (PrivacyAndInitListener) plugin;
				ThreadHelper.runInBackgroundDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onSdkInit(activity);
					}
				} , 0);
			}
		}
	}

	/**
	 * Runs synchronously, unlike the business methods, so each plugin finishes before the caller
	 * continues; an exception ends the loop and reaches the caller.
	 */
	public void onBeforeActivityCreate(GameActivityBase gameActivity) {
		Log.d(TAG, "IBeforeActivityOnCreate ");
		for (int i = 0; i < plugins.size(); ++i) {
			SdkPlugin plugin = plugins.valueAt(i);
			if(plugin instanceof BeforeActivityCreateListener) {
				BeforeActivityCreateListener listener = (BeforeActivityCreateListener) plugin;
				listener.onBeforeActivityCreate(gameActivity);
			}
		}
	}

	/**
	 * Returns "" when the provider is unknown or has no params value.
	 */
	public String getProviderParams(int provider) {
		return ThirdPartyConfig.getInstance().getProperty(provider, ThirdPartyConfig.PARAMS_KEY);
	}

	/**
	 * ActivityListener is notified first, then each plugin, and currentActivity is stored last. A
	 * plugin that calls getMetaInt from onActivityCreate therefore still sees the previous
	 * activity, or null on the first attach.
	 */
	public void attachActivity(Activity activity) {
		if (activityListener != null) {
			activityListener.onAttach(activity);
		}

		for (int i = 0, size = plugins.size(); i < size; ++i) {
			plugins.valueAt(i).onActivityCreate(activity);
		}

		currentActivity = activity;
	}

	/**
	 * Each plugin call is wrapped in its own try/catch, so one failing plugin does not stop the
	 * rest; the dispatch methods below do the same.
	 */
	public void dispatchActivityResult(int requestCode, int resultCode, Intent data){
		for(int i=0,size=plugins.size(); i < size; ++i){
			try{
				plugins.valueAt(i).onActivityResult(requestCode, resultCode, data);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Has no try/catch: an exception from one plugin ends the loop, so later plugins miss
	 * onApplicationCreate.
	 */
	public void dispatchApplicationCreate(Application app){
		for(int i=0, size = plugins.size(); i < size; ++i){
			plugins.valueAt(i).onApplicationCreate(app);
		}
	}

	public void dispatchDestroy(){
		for(int i=0, size = plugins.size(); i < size; ++i){
			try{
				plugins.valueAt(i).onDestroy();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public void dispatchResume(){
		for(int i=0, size = plugins.size(); i < size; ++i){
			try {
				plugins.valueAt(i).onResume();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void dispatchPause(){
		for(int i=0, size = plugins.size(); i < size; ++i){
			try {
				plugins.valueAt(i).onPause();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void dispatchActivityRestart(Activity activity){
		for(int i=0, size = plugins.size(); i < size; ++i){
			try {
				plugins.valueAt(i).onActivityRestart(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void dispatchStart(){
		for(int i=0,size=plugins.size(); i < size; ++i){
			try {
				plugins.valueAt(i).onStart();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void dispatchStop(){
		for(int i=0,size=plugins.size(); i < size; ++i){
			try {
				plugins.valueAt(i).onStop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * PackageManager.GET_META_DATA is needed for metaData to be filled. With no
	 * attached activity or no metaData, the catch returns defaultValue.
	 */
	public final int getMetaInt(String key, int defaultValue) {
		try {
			Activity activity = this.currentActivity;
			ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getInt also returns defaultValue when the key is absent or holds another
			// type.
			return app.metaData.getInt(key, defaultValue);
		} catch (Exception e) {}
		return defaultValue;
	}

	/**
	 * Returns null when the key is absent, because Bundle.getString returns null, but returns ""
	 * when an exception occurs, such as no attached activity, so callers can see either.
	 */
	public final String getMetaString(String key) {
		try {
			Activity activity = this.currentActivity;
			ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			String value = app.metaData.getString(key);
			Log.d(activity.getPackageName(), "getApplicationMetaData : " + key + " -> " + value);
			return value;
		} catch (Exception e) {}
		return "";
	}
}
