/*
 * Result object carrying one preference value as a string, null until its setter is called.
 */
package me.andpay.ma.repay.sdk.model;

public class PreferenceValue extends BaseResult{
    private String preferenceValue;

    public String getPreferenceValue() {
        return preferenceValue;
    }

    public void setPreferenceValue(String preferenceValue) {
        this.preferenceValue = preferenceValue;
    }
}
