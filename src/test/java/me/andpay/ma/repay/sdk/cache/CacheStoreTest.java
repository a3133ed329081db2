/*
 * Pins two CacheStore read rules: putting null for an existing key keeps the earlier value, and
 * reading a key that was never stored returns the empty string, not null.
 */
package me.andpay.ma.repay.sdk.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    @Test
    public void nullValueKeepsEarlierValueAndMissingKeyReadsEmpty() {
        CacheStore store = CacheStore.getInstance(RuntimeEnvironment.getApplication());
        store.put("phone", "13800000000");
        store.put("phone", null);
        assertEquals("13800000000", store.get("phone"));
        assertEquals("", store.get("missing"));
    }
}
