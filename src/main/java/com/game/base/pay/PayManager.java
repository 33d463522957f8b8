/*
 * Forwards purchase requests and product queries from the game to the first registered PayHandler
 * plugin and relays payment results back. Both entry points look up the handler in PluginManager's
 * SparseArray, schedule the call on a background thread after 100 ms, and return at once. A pay
 * result is posted to the UI thread and sent to the game as the "nativeOnPayResult" event, with
 * the integer code as text. With no PayHandler registered, both calls do nothing and report
 * nothing.
 */
package com.game.base.pay;

import android.util.Log;
import android.util.SparseArray;

import com.game.base.PluginManager;
import com.game.base.SdkPlugin;
import com.game.base.util.LogBridge;
import com.game.base.util.ThreadHelper;

public final class PayManager {
    private static final String TAG = "PayManager";
    /**
     * All work is static; getInstance only returns a stateless object.
     */
    private static PayManager instance;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public static void queryProductDetails(final String productIds) {
        try {
            SparseArray<SdkPlugin> plugins = PluginManager.getPlugins();
            for (int i = 0; i < plugins.size(); i++) {
                final SdkPlugin sdk = plugins.valueAt(i);
                // Only the lowest-keyed PayHandler is used; the break stops any later handler from
                // also receiving the query.
                if (sdk instanceof PayHandler) {
                    final PayHandler payHandler = (PayHandler) sdk;
                    // The handler runs on a background thread after 100 ms, so queryProductDetails
                    // returns before the products are queried.
                    ThreadHelper.runInBackgroundDelayed(new Runnable() {
                        @Override
                        public void run() {
                            payHandler.consumeOrder(productIds);
                        }
                    }, 100L);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Any exception during lookup or scheduling is logged here. Exceptions thrown inside the
     * delayed task happen later on another thread and are not caught by this block.
     */
    public static void pay(final String productId, final String orderId) {
        try {
            Log.d(TAG, " produceIndex: " + productId);
            SparseArray<SdkPlugin> plugins = PluginManager.getPlugins();
            for (int i = 0; i < plugins.size(); i++) {
                final SdkPlugin sdk = plugins.valueAt(i);
                if (sdk instanceof PayHandler) {
                        final PayHandler payHandler = (PayHandler) sdk;
                        ThreadHelper.runInBackgroundDelayed(new Runnable() {
                            @Override
                            public void run() {
                                payHandler.pay(productId, orderId, new ResultCallback() {
                                    @Override
                                    public void onResult(final int result) {
                                        ThreadHelper.runOnUi(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "nativeOnPayResult: result:" + result);
                                                notifyPayResult(result);
                                            }
                                        });
                                    }
                                });
                            }
                        }, 100L);
                    break;
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * The code is converted to decimal text, so a result of 1 reaches the game as "1".
     */
    private static void notifyPayResult(int result) {
        LogBridge.invoke("nativeOnPayResult",Integer.toString(result));
    }
}
