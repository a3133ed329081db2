package me.andpay.ma.repay.sdk.permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives PermissionRequest end to end on a Robolectric activity. Each test requests permissions,
 * reads the permission request the activity started, and feeds a result into the
 * PermissionFragment found by its class-name tag. The callback only counts calls, which the
 * assertions expect after every asked permission is granted. The rationale object only records
 * denied messages. The cases cover per-group asking, cancellation, already granted permissions,
 * the rationale dialog's two buttons and pre-Marshmallow devices.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    private static final String CAMERA_DENIED = "相机权限获取失败，请到\"设置>应用程序\"打开相关权限";

    private final List<String> deniedMessages = new ArrayList<>();
    /**
     * Rises when everything asked for is granted and stays unchanged on any denial.
     */
    private int onDeniedCalls;
    // PermissionRequest holds these weakly; the fields keep them alive.
    private final DeniedCallback callback = () -> onDeniedCalls++;
    /**
     * Only showDeniedMessage is overridden, so each denial text is captured in order.
     */
    private final BaseRationaleDialog rationale = new BaseRationaleDialog() {
        @Override
        public void showDeniedMessage(String message) {
            deniedMessages.add(message);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh activity, so started requests and the fragment from one test
        // cannot leak into another.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void request(String... permissions) {
        new PermissionRequest(activity).permissions(permissions).withCallbacks(callback, rationale).request();
        // Idling the main looper runs any work the request posted before the test inspects the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names that the system was asked for, or null when it was not asked. */
    private HashSet<String> systemRequest() {
        // Robolectric records the permission request as an activity started for result. Taking it
        // consumes it, so a later call sees only newer requests.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        if (asked == null) {
            return null;
        }
        // 7981 is the request code the fragment is expected to use, and deliver passes the same
        // code back.
        assertEquals(7981, asked.requestCode);
        return new HashSet<>(Arrays.asList(
                asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
    }

    private void deliver(String[] permissions, int[] results) {
        PermissionFragment fragment = (PermissionFragment) activity.getFragmentManager()
                .findFragmentByTag(PermissionFragment.class.getName());
        // Calling the callback directly stands in for the system's answer, with any names and
        // results the test picks.
        fragment.onRequestPermissionsResult(7981, permissions, results);
    }

    /**
     * Clicks a button of the latest dialog, then idles so the listener's follow-up work runs.
     */
    private void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksForOnePermissionPerGroupAndReportsTheResult() {
        // WRITE_CONTACTS is asked for as READ_CONTACTS, one name per group, alongside CAMERA.
        request(CAMERA, WRITE_CONTACTS);
        assertEquals(new HashSet<>(Arrays.asList(CAMERA, READ_CONTACTS)), systemRequest());

        deliver(new String[] {CAMERA, READ_CONTACTS}, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(1, onDeniedCalls);
        assertEquals(0, deniedMessages.size());

        // The second request reuses the same activity, so the counter must still be 1 after this
        // denial.
        request(CAMERA);
        systemRequest();
        deliver(new String[] {CAMERA}, new int[] {PERMISSION_DENIED});
        assertEquals(Arrays.asList(CAMERA_DENIED), deniedMessages);
        assertEquals(1, onDeniedCalls);
    }

    @Test
    public void aCancelledSystemRequestIsReportedAsDenied() {
        request(CAMERA);
        systemRequest();
        // Empty arrays are what the system delivers when the request is interrupted, and they must
        // count as a denial of CAMERA.
        deliver(new String[0], new int[0]);
        assertEquals(Arrays.asList(CAMERA_DENIED), deniedMessages);
        assertEquals(0, onDeniedCalls);
    }

    @Test
    public void grantedPermissionsAreNotAskedFor() {
        // With CAMERA already granted, the callback runs at once and no system request is started.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        request(CAMERA);
        assertEquals(1, onDeniedCalls);
        assertNull(systemRequest());
    }

    @Test
    public void rationaleDialogLeadsToTheSystemRequestOrToTheDeniedMessage() {
        // Forcing the rationale flag makes the request show a dialog before asking the system.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        request(CAMERA);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("为确保取现功能的正常使用，请允许应用获取相机权限",
                shadowOf(dialog).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(new HashSet<>(Arrays.asList(CAMERA)), systemRequest());

        request(CAMERA);
        // The negative button reports the denied message and never reaches the system.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(CAMERA_DENIED), deniedMessages);
        assertNull(systemRequest());
    }

    @Test
    public void beforeMarshmallowMissingPermissionsAreOnlyReported() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to Android 5.1, below runtime permissions, and restored in finally so
        // other tests run at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            request(CAMERA);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Without runtime permissions the missing CAMERA is only reported as denied, and nothing
        // is asked.
        assertEquals(Arrays.asList(CAMERA_DENIED), deniedMessages);
        assertNull(systemRequest());
    }
}
