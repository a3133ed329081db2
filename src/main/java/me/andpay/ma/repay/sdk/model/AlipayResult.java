/*
 * Carries the outcome of an Alipay payment on the Android side as three strings. They are built
 * from the key/value map the payment call returns, and plain getters and setters expose them.
 */
package me.andpay.ma.repay.sdk.model;

import java.util.Map;

public class AlipayResult extends BaseResult {
    // 安卓端交易结果提示:alipayMemo, alipayResult,alipayResultStatus

    private String alipayMemo;
    private String alipayResult;
    private String alipayResultStatus;

    /**
     * Reads the keys memo, result and resultStatus; a null map or a missing key leaves the
     * matching field null.
     */
    public AlipayResult(Map<String, String> map){
        if (map!=null){
            this.alipayMemo = map.get("memo");
            this.alipayResult = map.get("result");
            this.alipayResultStatus = map.get("resultStatus");
        }

    }

    public String getAlipayMemo() {
        return alipayMemo;
    }

    public void setAlipayMemo(String alipayMemo) {
        this.alipayMemo = alipayMemo;
    }

    public String getAlipayResult() {
        return alipayResult;
    }

    public void setAlipayResult(String alipayResult) {
        this.alipayResult = alipayResult;
    }

    public String getAlipayResultStatus() {
        return alipayResultStatus;
    }

    public void setAlipayResultStatus(String alipayResultStatus) {
        this.alipayResultStatus = alipayResultStatus;
    }
}
