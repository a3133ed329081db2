/*
 * Default rationale prompt for PermissionRequest: an AlertDialog whose allow and refuse buttons
 * forward to the PermissionDecision it is given. Subclasses must still supply showDeniedMessage.
 */
package me.andpay.ma.repay.sdk.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Set;

public abstract class BaseRationaleDialog implements PermissionRationale {
    @Override
    public void showRationale(Activity activity, Set<String> permissions, String message, final PermissionDecision decision) {
        // With a null or finishing activity no dialog appears and neither decision callback runs,
        // so the request gets no answer.
        if (activity != null && !activity.isFinishing()) {
            // Not cancelable, so back or an outside tap can't dismiss it; one of the two buttons
            // is the only way out.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            decision.onGranted();
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            decision.onRefused();
                        }
                    });
            builder.show();
        }
    }
}
