package me.andpay.ma.repay.sdk.model;

/**
 * Common base of the SDK's result models.
 */
public class BaseResult {
}
