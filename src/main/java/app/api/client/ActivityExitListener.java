/*
 * Dialog click handler that opens the app settings screen for the stored activity, with updates to
 * two private static counters around the call.
 */
package app.api.client;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityExitListener implements DialogInterface.OnClickListener {

	private static int pending;
	private static int counter = 1;

	final Activity activity;

	ActivityExitListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		int p = pending;
		// (p | 90) times two minus (p ^ 90) is p + 90; mixed & ~0 is mixed and mixed | -1 is -1,
		// so next is p + 89, which is 89 while pending is 0.
		int mixed = ((p | 90) << 1) - (p ^ 90);
		int next = (mixed & ~0) + (mixed | 0xffffffff);
		counter = next % 128;

		PermissionHelper.openAppSettings(activity);

		int step = counter + 105 - 1;
		// (step | -1) << 1 is -2 and -~step is step + 1, so result is step - 1, i.e. counter +
		// 103.
		int result = ((step | 0xffffffff) << 1) - ~step;
		pending = result % 128;
		if (result % 2 != 0) {
			int[] dummy = null;
			int length = dummy.length;
		}
	}
}
