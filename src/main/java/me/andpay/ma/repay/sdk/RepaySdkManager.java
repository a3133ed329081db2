/*
 * Static entry point that forwards configuration and module launch requests to the shared
 * RepayManager instance.
 */
package me.andpay.ma.repay.sdk;

import android.app.Activity;

import java.util.Map;

import me.andpay.ma.repay.sdk.core.RepayManager;

public class RepaySdkManager {

    /**
     * Hands the config to RepayManager, which holds the environment that CacheStore later reads.
     */
    public static void init(RepayConfig config) {
        RepayManager.getInstance().applyConfig(config);
    }

    public static void startRepayModule(Activity activity, Map<String, Object> userData) {
        RepayManager.getInstance().startSdkActivity(activity, userData);
    }
    
}
