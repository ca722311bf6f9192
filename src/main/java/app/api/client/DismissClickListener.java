/*
 * Dialog button handler that dismisses the dialog it is given, after stepping pending from
 * counter.
 */
package app.api.client;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	private static int pending;
	private static int counter = 1;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int c = counter;
		int flipped = c & ~113 | ~c & 113;
		int carry = (c & 113) << 1;
		// next is c + 113; with counter at 1 it is 114, even, so the first branch dismisses.
		int next = (flipped ^ carry) + ((carry & flipped) << 1);
		pending = next % 128;

		if (next % 2 == 0) {
			dialog.dismiss();
		} else {
			dialog.dismiss();
			Object x = null;
			x.hashCode();
		}
	}
}
