/*
 * Rationale answer: granting triggers the system request, refusing shows the denied message.
 */
package me.andpay.ma.repay.sdk.permission;

public interface PermissionDecision {
	/**
	 * 请求权限
	 */
	void onGranted();

	/**
	 * 取消申请
	 */
	void onRefused();
}
