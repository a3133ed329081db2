/*
 * Collapses Android permission names into one representative per group, so callers can ask for any
 * member of a group and the rest of the package only deals with nine representatives.
 * normalizePermissions sends each argument through normalizePermission and gathers the results in
 * a set, which drops duplicates and anything unmapped. The representatives are the same nine names
 * PermissionDescriptions can describe.
 */
package me.andpay.ma.repay.sdk.permission;

import java.util.HashSet;
import java.util.Set;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ADD_VOICEMAIL;
import static android.Manifest.permission.BODY_SENSORS;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.PROCESS_OUTGOING_CALLS;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.RECEIVE_MMS;
import static android.Manifest.permission.RECEIVE_SMS;
import static android.Manifest.permission.RECEIVE_WAP_PUSH;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.USE_SIP;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_CALL_LOG;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class PermissionNormalizer {
	public static Set<String> normalizePermissions(String... permissions) {
		// Example: WRITE_CONTACTS, GET_ACCOUNTS, CAMERA and an unknown name give {READ_CONTACTS,
		// CAMERA}; with no arguments the set is empty.
		Set<String> normalizedPermissions = new HashSet<>();
		for (String permission : permissions) {
			String normalizedPermission = normalizePermission(permission);
			if (normalizedPermission != null) {
				normalizedPermissions.add(normalizedPermission);
			}
		}
		return normalizedPermissions;
	}

	/**
	 * 将权限按照规定的分组进行转换
	 * 
	 * @param permission
	 * @return
	 */
	private static String normalizePermission(String permission) {
		if (WRITE_CALENDAR.equals(permission) || READ_CALENDAR.equals(permission)) {
			return READ_CALENDAR;
		} else if (CAMERA.equals(permission)) {
			return CAMERA;
		} else if (WRITE_CONTACTS.equals(permission) || GET_ACCOUNTS.equals(permission) || READ_CONTACTS.equals(permission)) {
			return READ_CONTACTS;
		} else if (ACCESS_FINE_LOCATION.equals(permission) || ACCESS_COARSE_LOCATION.equals(permission)) {
			return ACCESS_FINE_LOCATION;
		} else if (RECORD_AUDIO.equals(permission)) {
			return RECORD_AUDIO;
		} else if (READ_CALL_LOG.equals(permission) || READ_PHONE_STATE.equals(permission) || CALL_PHONE.equals(permission) ||
				WRITE_CALL_LOG.equals(permission) || USE_SIP.equals(permission) || PROCESS_OUTGOING_CALLS.equals(permission) || ADD_VOICEMAIL.equals(permission)) {
			return READ_PHONE_STATE;
		} else if (BODY_SENSORS.equals(permission)) {
			return BODY_SENSORS;
		} else if (SEND_SMS.equals(permission) || RECEIVE_SMS.equals(permission) || READ_SMS.equals(permission) ||
				RECEIVE_WAP_PUSH.equals(permission) || RECEIVE_MMS.equals(permission)) {
			return SEND_SMS;
		} else if (READ_EXTERNAL_STORAGE.equals(permission) || WRITE_EXTERNAL_STORAGE.equals(permission)) {
			return READ_EXTERNAL_STORAGE;
		}
		return null;
	}
}
