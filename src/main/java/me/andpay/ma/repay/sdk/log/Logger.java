/*
 * Writes info-level messages to Android's log under one fixed tag.
 */
package me.andpay.ma.repay.sdk.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "RepaySdk";

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
