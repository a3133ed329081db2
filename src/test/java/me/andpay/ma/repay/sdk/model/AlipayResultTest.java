/*
 * Checks that AlipayResult copies the map's memo, result and resultStatus entries into its three
 * getters, and that it accepts a null map.
 */
package me.andpay.ma.repay.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AlipayResultTest {

    @Test
    public void readsMemoResultAndStatusAndLeavesThemNullForNullMap() {
        Map<String, String> map = new HashMap<>();
        map.put("memo", "支付成功");
        map.put("result", "success=true");
        map.put("resultStatus", "9000");
        AlipayResult result = new AlipayResult(map);
        assertEquals("支付成功", result.getAlipayMemo());
        assertEquals("success=true", result.getAlipayResult());
        assertEquals("9000", result.getAlipayResultStatus());

        // Building from null must not throw, and all three getters then return null, not empty
        // strings.
        AlipayResult empty = new AlipayResult(null);
        assertNull(empty.getAlipayMemo());
        assertNull(empty.getAlipayResult());
        assertNull(empty.getAlipayResultStatus());
    }
}
