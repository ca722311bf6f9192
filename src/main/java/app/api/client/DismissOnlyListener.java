/*
 * Dialog button handler whose only effect apart from its counters is dismissing the dialog.
 */
package app.api.client;

import android.content.DialogInterface;

final class DismissOnlyListener implements DialogInterface.OnClickListener {
	private static int pending;
	private static int counter = 1;

	@Override
	public final void onClick(DialogInterface d, int which) {
		int next = counter + 9 - 1 - 1;
		pending = next % 128;
		d.dismiss();

		int seed = counter;
		// (seed & 2) + (seed | 2) is seed + 2, so mixed is counter + 1; with counter at 1 pending
		// ends at 2, after being 8 from the step above.
		int mixed = (seed & 2) + (seed | 2) - 1;
		pending = mixed % 128;
	}
}
