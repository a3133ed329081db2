package me.andpay.ma.repay.sdk.model;

/**
 * One contact of the phone, carried in ContactsBundle's list.
 */
public class MobileContact {
}
