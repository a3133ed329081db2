/*
 * Result object carrying a list of string values, stored and returned as given without copying.
 */
package me.andpay.ma.repay.sdk.model;

import java.util.List;

public class DataList extends BaseResult{
    private List<String> dataVal;

    public List<String> getDataVal() {
        return dataVal;
    }

    public void setDataVal(List<String> dataVal) {
        this.dataVal = dataVal;
    }
}
