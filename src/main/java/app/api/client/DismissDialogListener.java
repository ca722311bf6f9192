/*
 * Dialog button handler that dismisses the clicked dialog and updates counter from pending before
 * and after.
 */
package app.api.client;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	private static int pending;
	private static int counter = 1;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int p = pending;
		// (p ^ 61) + 2(p & 61) equals p + 61, so with pending at 0 counter becomes 61.
		int next = (p & ~61 | ~p & 61) + ((p & 61) << 1);
		counter = next % 128;

		dialog.dismiss();

		int later = pending + 77;
		counter = later % 128;
		if (later % 2 == 0) {
			Object dummy1 = null;
			dummy1.hashCode();
		}
	}
}
