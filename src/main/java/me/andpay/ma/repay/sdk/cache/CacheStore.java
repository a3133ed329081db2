/*
 * Persists string key/value pairs in a per-environment SharedPreferences file behind a lazily
 * created, process-wide singleton. The environment reported by RepayManager is read only once,
 * when the single instance is built, and it picks the file name.
 */
package me.andpay.ma.repay.sdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import me.andpay.ma.repay.sdk.core.RepayManager;
import me.andpay.ma.repay.sdk.log.Logger;

public class CacheStore {

    private static CacheStore instance;

    private SharedPreferences prefs;

    private CacheStore(Context context) {
        String cacheName = "aprepaysdk";
        // Non-production environments get their own preferences file
        if ("local".equals(RepayManager.getInstance().getEnvironment())) {
            // For example, environment "local" gives file "aprepaysdklocal"; any other environment
            // keeps the base name.
            cacheName = cacheName + RepayManager.getInstance().getEnvironment();
        } else if ("stage1".equals(RepayManager.getInstance().getEnvironment())) {
            cacheName = cacheName + RepayManager.getInstance().getEnvironment();
        }
        prefs = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context builds the instance; later calls ignore their context, and
     * an environment change afterwards no longer alters the file.
     */
    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore(context);
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        // A null value is skipped, so any earlier entry under that key stays in place.
        if (value != null) {
            Logger.logInfo("cache data:key=" + key);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value.toString());
            // commit writes to disk synchronously on the calling thread.
            editor.commit();
        }
    }

    public String get(String key) {
        Logger.logInfo("get cache data:key=" + key);
        // A missing key returns the default given here, never null.
        return prefs.getString(key, "");
    }

}
