/*
 * Turns a set of normalized permissions into one Chinese phrase for the rationale and denied
 * messages, joining each known description with the 、 separator.
 */
package me.andpay.ma.repay.sdk.permission;

import java.util.Set;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BODY_SENSORS;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.SEND_SMS;

public class PermissionDescriptions {
	public static String describePermissions(Set<String> permissionSet) {
		StringBuilder builder = new StringBuilder();
		// Order follows the set's iteration order, so for a HashSet it is not fixed.
		for (String permission : permissionSet) {
			String description = describePermission(permission);
			if (description != null) {
				builder.append(description).append("、");
			}
		}
		// Cuts the trailing separator: {CAMERA, READ_CONTACTS} builds 相机权限、通讯录权限、 and returns
		// 相机权限、通讯录权限, in whichever order the set iterates.
		return builder.substring(0, builder.length()-1);
	}

	/**
	 * Knows only the group representatives PermissionNormalizer returns; any other string yields
	 * null and the caller skips it.
	 */
	private static String describePermission(String permission) {
		if (READ_CALENDAR.equals(permission)) {
			return "日历权限";
		} else if (CAMERA.equals(permission)) {
			return "相机权限";
		} else if (READ_CONTACTS.equals(permission)) {
			return "通讯录权限";
		} else if (ACCESS_FINE_LOCATION.equals(permission)) {
			return "定位权限";
		} else if (RECORD_AUDIO.equals(permission)) {
			return "麦克风权限";
		} else if (READ_PHONE_STATE.equals(permission)) {
			return "通话权限";
		} else if (BODY_SENSORS.equals(permission)) {
			return "体感权限";
		} else if (SEND_SMS.equals(permission)) {
			return "短信权限";
		} else if (READ_EXTERNAL_STORAGE.equals(permission)) {
			return "存储权限";
		}
		return null;
	}
}
