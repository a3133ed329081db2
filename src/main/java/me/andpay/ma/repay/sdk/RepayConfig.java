package me.andpay.ma.repay.sdk;

/**
 * What a host app passes to {@link RepaySdkManager#init(RepayConfig)}.
 */
public class RepayConfig {

    private String environment;

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
