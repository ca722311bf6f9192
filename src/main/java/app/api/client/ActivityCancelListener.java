/*
 * Dialog click handler that opens the app's settings screen for the stored activity, after a
 * counter step based on pending; both branches open settings.
 */
package app.api.client;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityCancelListener implements DialogInterface.OnClickListener {
	private static int pending;
	private static int counter = 1;

	final Activity activity;

	ActivityCancelListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		int p = pending;
		// (p & 33) + (p | 33) equals p + 33, so with pending at 0 counter becomes 33.
		int sum = (p & 33) + (p | 33);
		counter = sum % 128;
		if (sum % 2 != 0) {
			PermissionHelper.openAppSettings(activity);
		} else {
			PermissionHelper.openAppSettings(activity);
			Object[] len = null;
			int l = len.length;
		}

		int later = pending + 61;
		counter = later % 128;
	}
}
