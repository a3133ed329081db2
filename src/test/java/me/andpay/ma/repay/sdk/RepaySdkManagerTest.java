/*
 * Runs under Robolectric and checks that starting the repay module from a host activity launches
 * RepaySdkActivity. It also checks that the user data is stored in private shared preferences
 * whose file name ends with the configured environment.
 */
package me.andpay.ma.repay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import me.andpay.ma.repay.sdk.core.RepaySdkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepaySdkManagerTest {

    @Test
    public void startRepayModuleCachesUserDataInTheConfiguredEnvironmentAndStartsTheSdkActivity() {
        RepayConfig config = new RepayConfig();
        config.setEnvironment("stage1");
        RepaySdkManager.init(config);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, Object> userData = new HashMap<>();
        userData.put("userId", 42);
        userData.put("token", "t-1");
        // A null value must leave no key behind, which the contains check at the end verifies.
        userData.put("nickname", null);
        RepaySdkManager.startRepayModule(host, userData);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RepaySdkActivity.class.getName(), started.getComponent().getClassName());
        // With environment stage1 the expected file is aprepaysdkstage1, and the integer 42 is
        // expected to read back as the string "42".
        SharedPreferences prefs = host.getSharedPreferences("aprepaysdkstage1", Context.MODE_PRIVATE);
        assertEquals("42", prefs.getString("userId", null));
        assertEquals("t-1", prefs.getString("token", null));
        assertFalse(prefs.contains("nickname"));
    }
}
