/*
 * Headless fragment that PermissionRequest adds to an activity, so the system permission result
 * comes back here and is forwarded to the request set on it.
 */
package me.andpay.ma.repay.sdk.permission;

import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;

public class PermissionFragment extends Fragment {
	private PermissionRequest request;

	public void setRequest(PermissionRequest request) {
		this.request = request;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (request != null) {
			request.onResult(requestCode, permissions, grantResults);
		}
		// Cleared after one result so a later result can't reach a finished request.
		request = null;
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (request != null) {
			request.onFragmentAttached(this);
		}
	}
}
