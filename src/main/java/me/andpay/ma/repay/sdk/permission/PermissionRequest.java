/*
 * Runs a runtime permission request for one activity in builder order: construct with the
 * activity, call permissions, then withCallbacks, then request. Requested names are normalized
 * into group representatives, and those not yet granted collect in pendingPermissions. On Android
 * M and later a PermissionFragment is added, so an optional rationale prompt and then the system
 * result flow back through it to onResult. The activity and both callbacks are held weakly, so the
 * caller must keep them alive until the request finishes.
 */
package me.andpay.ma.repay.sdk.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class PermissionRequest {
	/**
	 * onResult ignores any result whose request code differs from this one.
	 */
	private static final int PERMISSION_REQUEST_CODE = 7981;

	private String rationaleTemplate = "为确保取现功能的正常使用，请允许应用获取$permission$";
	private String deniedTemplate = "$permission$获取失败，请到\"设置>应用程序\"打开相关权限";
	private String appName = "";
	private WeakReference<Activity> activityRef;
	private WeakReference<PermissionRationale> rationaleRef;
	private WeakReference<DeniedCallback> denyCallbackRef;
	/**
	 * Set by permissions; if that was never called, request finds nothing to check and takes the
	 * empty-pending branch.
	 */
	private Set<String> requestedPermissions;
	/**
	 * Null until the first ungranted permission is found; the rationale, the system request and
	 * onResult all read this same set.
	 */
	private Set<String> pendingPermissions;

	public PermissionRequest(Activity activity) {
		this.activityRef = new WeakReference<>(activity);
	}

	public PermissionRequest permissions(String... permissions) {
		this.requestedPermissions = PermissionNormalizer.normalizePermissions(permissions);
		return this;
	}

	public PermissionRequest withCallbacks(DeniedCallback denyCallback, PermissionRationale rationale) {
		this.denyCallbackRef = new WeakReference<>(denyCallback);
		this.rationaleRef = new WeakReference<>(rationale);
		return this;
	}

	public void request() {
		checkPermissions();
	}

	/**
	 * {@link PermissionFragment#onRequestPermissionsResult(int, String[], int[])}回调
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	void onResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == PERMISSION_REQUEST_CODE) {
			// Empty arrays mean the system cancelled the request, so every pending permission
			// counts as denied.
			Set<String> deniedSet = grantResults.length == 0 ? pendingPermissions : PermissionResults.collectDenied(permissions, grantResults);
			// A null or empty denied set goes to the DeniedCallback; otherwise the rationale shows
			// which permissions were refused.
			if (deniedSet == null || deniedSet.size() < 1) {
				notifyDenied();
			} else {
				showDenied(deniedSet);
			}
		}
	}

	/**
	 * 检查权限是否已经授权，将未授权权限添加到待申请列表
	 */
	private void checkPermissions() {
		if (requestedPermissions != null && requestedPermissions.size() > 0) {
			for (String permission : requestedPermissions) {
				// Any exception while checking counts as not granted, so that permission is still
				// requested.
				try {
					int result = ContextCompat.checkSelfPermission(activityRef.get(), permission);
					if (PackageManager.PERMISSION_GRANTED != result) {
						addPending(permission);
					}
				} catch (Exception e) {
					addPending(permission);
				}
			}
		}
		requestPending();
	}

	private void addPending(String permission) {
		if (pendingPermissions == null) {
			pendingPermissions = new HashSet<>();
		}
		pendingPermissions.add(permission);
	}

	/**
	 * 权限请求
	 */
	private void requestPending() {
		if (pendingPermissions != null && pendingPermissions.size() != 0) {
			// Before M there is no runtime request, so anything still ungranted is reported as
			// denied right away.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				attachFragment(activityRef.get());
			} else {
				showDenied(pendingPermissions);
			}
		} else {
			// Nothing pending, including when no permissions were set, leads to the
			// DeniedCallback.
			notifyDenied();
		}
	}

	/**
	 * activity创建一个fragment，用来替代实现系统请求权限的方法 {@link Activity#requestPermissions(String[], int)}
	 * @param activity
	 */
	private void attachFragment(Activity activity) {
		FragmentManager fragmentManager = activity.getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looked up by class-name tag so one fragment per activity is reused.
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(PermissionFragment.class.getName());
		if (fragment == null) {
			// A new fragment calls onFragmentAttached from its own onAttach once the transaction
			// runs, so the request must be set before it is added.
			fragment = (PermissionFragment) Fragment.instantiate(activity, PermissionFragment.class.getName());
            fragment.setRequest(this);
			transaction.add(fragment, PermissionFragment.class.getName());
            transaction.show(fragment);
		} else {
            fragment.setRequest(this);
            transaction.show(fragment);
			// A fragment already present won't attach again, so the next step is called directly
			// here.
			onFragmentAttached(fragment);
		}
		// Allows the commit even after the activity saved its state, where a plain commit would
		// throw.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 当fragment被添加到activity后，检查是否需要显示申请权限的说明对话框 <br/>
	 * 当{@link #shouldShowRationale()} 为true，并且已经设置了权限请求说明对话框的展示回调接口 {@link #rationaleRef} 时，<br/>
	 * 使用权限请求说明对话框的展示回调接口显示请求权限说明对话框，用户选择是否允许请求权限。<br/>
	 * 用户允许请求权限，调用 {@link #requestFragmentPermissions(Fragment)} 方法，在fragment中请求权限。<br/>
	 * 用户拒绝请求权限，调用 {@link #showDenied(Set)} 方法，展示拒绝权限对话框。<br/><br/>
	 * 当不需要显示权限请求解释对话框的时候，直接使用fragment请求权限。调用 {@link #requestFragmentPermissions(Fragment)} 方法。<br/>
	 * @param fragment 添加到activity中的fragment
	 */
	void onFragmentAttached(final Fragment fragment) {
		// Does nothing once the activity is gone or finishing. If a rationale is due but no
		// PermissionRationale is reachable, neither the prompt nor the system request happens.
		if (isActivityAlive()) {
			if (shouldShowRationale()) {
				if (rationaleRef != null && rationaleRef.get() != null) {
					PermissionDecision permissionDecision = new PermissionDecision() {
						@Override
						public void onGranted() {
							requestFragmentPermissions(fragment);
						}

						@Override
						public void onRefused() {
							showDenied(pendingPermissions);
						}
					};
					rationaleRef.get().showRationale(activityRef.get(), pendingPermissions, buildRationaleMessage(pendingPermissions), permissionDecision);
				}
			} else {
				requestFragmentPermissions(fragment);
			}
		}
	}

	/**
	 * 直接使用添加到activity中的fragment申请权限
	 * @param fragment 添加到activity中的fragment
	 */
	private void requestFragmentPermissions(Fragment fragment) {
		// Copies the pending set into an array in iteration order; the result returns through
		// PermissionFragment to onResult under PERMISSION_REQUEST_CODE.
		String[] permissions = new String[pendingPermissions.size()];
		int index = 0;
		for (String permission : pendingPermissions) {
			permissions[index] = permission;
			index++;
		}
		fragment.requestPermissions(permissions, PERMISSION_REQUEST_CODE);
	}

	/**
	 * 判断上一次系统权限申请对话框出现以后用户是否选择了“拒绝”
	 * @return
	 */
	private boolean shouldShowRationale() {
		// One pending permission needing a rationale is enough to prompt for the whole set.
		for (String permission : pendingPermissions) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permission)) {
				return true;
			}
		}
		return false;
	}

	private void notifyDenied() {
		if (denyCallbackRef != null && denyCallbackRef.get() != null) {
			denyCallbackRef.get().onDenied();
		}
	}

    /**
     * 权限未获取时，通过rationaleRef的showDeniedMessage提醒用户手动打开相关权限
     * @param permissionSet
     */
    private void showDenied(Set<String> permissionSet) {
		// Without a reachable PermissionRationale no denied message is shown, and the
		// DeniedCallback isn't called either.
		if (rationaleRef != null && rationaleRef.get() != null) {
			rationaleRef.get().showDeniedMessage(buildDeniedMessage(permissionSet));
		}
	}

	private String buildRationaleMessage(Set<String> permissions) {
		return rationaleTemplate.replace("$permission$", PermissionDescriptions.describePermissions(permissions));
	}

	private String buildDeniedMessage(Set<String> permissions) {
		loadAppName();
		// Fills $permission$ with the joined descriptions and $app_name$ with the loaded label; a
		// template without a placeholder passes through unchanged.
		return deniedTemplate.replace("$permission$", PermissionDescriptions.describePermissions(permissions)).replace("$app_name$", appName);
	}

	private void loadAppName() {
		// If the label can't be found, appName stays empty and the lookup is retried on the next
		// call.
		if ("".equals(appName)) {
			try {
				appName = (String) activityRef.get().getPackageManager().getApplicationLabel(
						activityRef.get().getPackageManager().getApplicationInfo(
								activityRef.get().getPackageName(), 0));
			} catch (PackageManager.NameNotFoundException nameNotFound) {
				// ignore this exception
			}
		}
	}

	/**
	 * activity存活
	 * @return
	 */
	private boolean isActivityAlive() {
		// The weakly held activity may have been collected or may be finishing; either case counts
		// as not alive.
		return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
	}
}
