/*
 * Result object pairing an encrypted parameter string with a sign string; the two are set
 * independently and nothing ties them together.
 */
package me.andpay.ma.repay.sdk.model;

public class SignedParam extends BaseResult {

    private String encryptParam;

    private String sign;

    public String getEncryptParam() {
        return encryptParam;
    }

    public void setEncryptParam(String encryptParam) {
        this.encryptParam = encryptParam;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
