/*
 * Dialog click handler that asks for the location permission on behalf of the activity it was
 * built with, stepping two private static counters before and after the request.
 */
package app.api.client;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityActionListener implements DialogInterface.OnClickListener {
	private static int pending;
	private static int counter = 1;

	final Activity activity;

	ActivityActionListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// mask times two minus seed^87 equals seed + 87, so with counter at 1 pending becomes 88.
		int seed = counter;
		int mask = seed | 87;
		int data = (mask << 1) - (~(seed & 87) & mask);
		pending = data % 128;

		PermissionHelper.requestLocationPermission(activity);

		int m = counter + 62 - 1;
		pending = m % 128;
		if (m % 2 != 0) {
			int fault = 10 / 0;
		}
	}

}
