/*
 * Single no-argument callback PermissionRequest fires through notifyDenied.
 */
package me.andpay.ma.repay.sdk.permission;

public interface DeniedCallback {
	void onDenied();
}
