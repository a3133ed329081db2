/*
 * Unit-tests the three static permission helpers without Robolectric. They group requested names,
 * turn a set into display text and pick denied names out of a system result.
 */
package me.andpay.ma.repay.sdk.permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class PermissionGroupsTest {

    @Test
    public void normalizesDescribesAndCollectsDenied() {
        // The three contacts-group names collapse to READ_CONTACTS and the unrecognised name is
        // dropped, leaving a one-element set.
        assertEquals(Collections.singleton(READ_CONTACTS), PermissionNormalizer.normalizePermissions(
                WRITE_CONTACTS, GET_ACCOUNTS, READ_CONTACTS, "android.permission.UNKNOWN"));

        // A LinkedHashSet fixes the order, since the expected text lists the labels in insertion
        // order joined by 、.
        Set<String> two = new LinkedHashSet<>();
        two.add(READ_CONTACTS);
        two.add(CAMERA);
        assertEquals("通讯录权限、相机权限", PermissionDescriptions.describePermissions(two));

        // Names and results pair up by index, so only CAMERA, at index 1 with PERMISSION_DENIED,
        // comes back.
        assertEquals(Collections.singleton(CAMERA), PermissionResults.collectDenied(
                new String[] {READ_CONTACTS, CAMERA}, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED}));
    }
}
