/*
 * Reads plugin settings from res/thirdparty.json through JsonConfig. The "install" array lists the
 * provider ids. The singleton constructor copies five named properties for each id, from the node
 * keyed by the id's decimal string, into a per-provider map. getProperty answers from that cache
 * and returns "" for an unknown provider, an absent key or a null value.
 */
package com.game.base;

import android.util.SparseArray;

import com.game.base.config.JsonConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThirdPartyConfig {
	private static final String TAG = "ThirdPartyConfig";
	private static final String CONFIG_FILE = "res/thirdparty.json";
	private static String INSTALL_LIST_KEY = "install";
	public static String PARAMS_KEY = "params";
	public static String CLASS_NAME_KEY = "className";
	public static String REQUEST_CODE_KEY = "requestCode";
	/**
	 * Only these five keys are cached, so any other key in a provider node cannot be reached
	 * through getProperty.
	 */
	private static String[] PROPERTY_KEYS = new String[]{CLASS_NAME_KEY, PARAMS_KEY, REQUEST_CODE_KEY,"game_name","type"};
	private JsonConfig configReader = null;
	private SparseArray<Map<String, String>> providerInfos = null;
	private static ThirdPartyConfig instance = null;

	private ThirdPartyConfig() {
		this.configReader = new JsonConfig(CONFIG_FILE);
		loadProviders();
	}

	private void putProviderInfo(int providerId, Map<String, String> providerInfo) {
		if(providerInfos == null) {
			providerInfos = new SparseArray<>();
		}
		providerInfos.put(providerId, providerInfo);
	}

	public static ThirdPartyConfig getInstance() {
		if (instance == null) {
			instance = new ThirdPartyConfig();
		}
		return instance;
	}

	private void loadProviders() {
		// With no installed ids, providerInfos stays null and getProperty returns "" for every
		// lookup.
		if(providerInfos == null) {
			for (int provider : getProviderIds()) {
				Map<String, String> properties = new HashMap<>();
				for (int i = 0; i < PROPERTY_KEYS.length; ++i) {
					// Provider 3, for example, is read from the node "3".
					properties.put(PROPERTY_KEYS[i], readProperty(String.valueOf(provider), PROPERTY_KEYS[i]));
				}
				putProviderInfo(provider, properties);
			}
		}
	}

	private String readProperty(String nodeKey, String propertyKey) {
		return configReader.getSubString(nodeKey, propertyKey);
	}

	public ArrayList<Integer> getProviderIds() {
		// Reads through configReader on each call instead of using the cached map.
		return configReader.getIntArray(INSTALL_LIST_KEY);
	}

	public String getProperty(int providerId, String propertyname) {
		// indexOfKey returns a negative number for an id that was never loaded.
		if (providerInfos == null || providerInfos.indexOfKey(providerId) < 0) {
			return "";
		}
		if (!providerInfos.get(providerId).containsKey(propertyname)) {
			return "";
		}
		if (providerInfos.get(providerId).get(propertyname) == null) {
			return "";
		}
		return providerInfos.get(providerId).get(propertyname);
	}
}
