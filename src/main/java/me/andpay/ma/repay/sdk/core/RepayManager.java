/*
 * Keeps one eagerly created manager for the whole process. It holds the config last passed to
 * applyConfig, which starts as an empty RepayConfig whose environment is null. It also launches
 * the SDK's activity after copying the host's user data into the cache store.
 */
package me.andpay.ma.repay.sdk.core;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import me.andpay.ma.repay.sdk.RepayConfig;
import me.andpay.ma.repay.sdk.cache.CacheStore;

public class RepayManager {

    private static final RepayManager instance = new RepayManager();

    private RepayConfig config = new RepayConfig();

    public static RepayManager getInstance() {
        return instance;
    }

    public void applyConfig(RepayConfig config) {
        this.config = config;
    }

    public String getEnvironment() {
        return config.getEnvironment();
    }

    /**
     * Hands the user data to the SDK's cache, then opens the SDK's activity from the host's.
     */
    public void startSdkActivity(Activity activity, Map<String, Object> userData) {
        CacheStore cacheStore = CacheStore.getInstance(activity);
        // Every entry is written before startActivity, so the cache already holds the data when
        // the activity is launched.
        for (Map.Entry<String, Object> entry : userData.entrySet()) {
            cacheStore.put(entry.getKey(), entry.getValue());
        }
        activity.startActivity(new Intent(activity, RepaySdkActivity.class));
    }
}
