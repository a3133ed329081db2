/*
 * Picks out the permissions whose grant result isn't PERMISSION_GRANTED, pairing the arrays by
 * index: [CAMERA, READ_CONTACTS] with [granted, denied] gives {READ_CONTACTS}.
 */
package me.andpay.ma.repay.sdk.permission;

import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

public class PermissionResults {
	public static Set<String> collectDenied(String[] permissions, int[] grantResults) {
		Set<String> permissionSet = new HashSet<>();
		for (int i = 0; i < grantResults.length; i++) {
			if (PackageManager.PERMISSION_GRANTED != grantResults[i]) {
				permissionSet.add(permissions[i]);
			}
		}
		return permissionSet;
	}
}
