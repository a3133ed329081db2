package me.andpay.ma.repay.sdk.core;

import android.app.Activity;

/**
 * The SDK's own activity, started by RepayManager.startSdkActivity. The module's screens are not
 * part of this code.
 */
public class RepaySdkActivity extends Activity {
}
