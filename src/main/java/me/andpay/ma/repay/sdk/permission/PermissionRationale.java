/*
 * UI hooks PermissionRequest uses: a pre-request prompt answered through PermissionDecision, and
 * the denied-message display.
 */
package me.andpay.ma.repay.sdk.permission;

import android.app.Activity;

import java.util.Set;

public interface PermissionRationale {
	/**
	 * 显示权限请求说明对话框
	 * @param permissions
	 */
	void showRationale(Activity activity, Set<String> permissions, String message, PermissionDecision decision);

	/**
	 * 用户拒绝授权后显示信息
	 * @param message
	 */
	void showDeniedMessage(String message);
}
