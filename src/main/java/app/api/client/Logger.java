/*
 * Writes messages to Android's log at one of four severities, filtered by a static threshold that
 * setLevel replaces after checking it lies in 0 to 4. A message passes when its level is at or
 * below the threshold, so a higher threshold lets more through. The threshold starts at 1, so only
 * level-1 messages are written until setLevel changes it.
 */
package app.api.client;

import android.util.Log;
import app.api.util.Validation;

public final class Logger {
	/**
	 * Threshold used by log; 0 blocks every level from 1 to 4, and 4 lets all of them through.
	 */
	private static int level = 1;
	private static int phase;
	private static int tick = 1;

	static {
		// step counters; some states make the next call throw
		int p = phase;
		int flipped = p & ~5 | ~p & 5;
		int carry = -(-((p & 5) << 1));
		int next = (flipped & carry) + (carry | flipped);
		tick = next % 128;
	}

	/**
	 * level picks the call: 1 error, 2 warn, 3 info, 4 verbose; a level that passes the filter but
	 * has no case, such as 0, writes nothing.
	 */
	public synchronized static void log(final String msg, final int level) {
		int p = phase;
		int flipped = p & ~31 | ~p & 31;
		int carry = -(-((p & 31) << 1));
		// flipped + carry is (p ^ 31) + 2(p & 31), i.e. phase + 31; with phase at 0 that is 31,
		// odd, so the else branch runs.
		int n = (flipped & carry) + (carry | flipped);
		tick = n % 128;

		boolean enabled;
		if (n % 2 == 0) {
			int current = Logger.level;
			Object[] t = null;
			int v = t.length;
			enabled = current >= level;
		} else {
			// For example, threshold 2 with level 3 gives false and nothing is logged.
			enabled = Logger.level >= level;
		}

		if (enabled) {
			int p1 = phase;
			int both = p1 & 83;
			int either = p1 | 83;
			int m = ((both | either) << 1) - (either ^ both);
			tick = m % 128;
			// Every call uses an empty tag; cases 2 to 4 return at once, while case 1 leaves the
			// switch and reaches the final counter step.
			switch (level) {
				case 1 -> {
					Log.e("", msg);
					int p2 = phase;
					int sum = (p2 & 56) + (p2 | 56);
					int k = ~sum + ((sum & ~0) << 1);
					tick = k % 128;
					if (k % 2 == 0) {
						Object[] arr = null;
						int v = arr.length;
					}
				}
				case 2 -> {
					Log.w("", msg);
					int p2 = phase;
					int k = (p2 & ~99 | ~p2 & 99) - ~((p2 & 99) << 1) - 1;
					tick = k % 128;
					return;
				}
				case 3 -> {
					Log.i("", msg);
					int t = tick;
					int k = ((t | 43) << 1) - (t ^ 43);
					phase = k % 128;
					if (k % 2 != 0) {
						int fault = 16 / 0;
					}
					return;
				}
				case 4 -> {
					Log.v("", msg);
					int k = tick + 6 - 1;
					phase = k % 128;
					return;
				}
			}
		}

		// Reached after level-1 messages, filtered messages and levels without a case.
		int p3 = phase;
		int sum = (p3 & 25) + (p3 | 25);
		tick = sum % 128;
	}

	/**
	 * Set the global log level. Valid values: 0 (nothing) to 4 (verbose).
	 *
	 * @param level level to apply
	 */
	static void setLevel(final int level) {
		int p = phase;
		int both = p & 13;
		// both + (p | 13) is phase + 13.
		int n = both + (p ^ 13 | both);
		tick = n % 128;
		if (n % 2 == 0) {
			int fault = 74 / 0;
		}

		boolean valid;
		// Inclusive range, so 0 and 4 pass while 5 or -1 give false.
		if (level >= 0 && level <= 4) {
			int t = tick;
			int flipped = t ^ 113;
			int k = ((t & 113 | flipped) << 1) - ~-flipped - 1;
			phase = k % 128;

			int p1 = phase;
			int both1 = p1 & 77;
			int either1 = p1 ^ 77 | both1;
			int m = ((both1 | either1) << 1) - (either1 ^ both1);
			tick = m % 128;
			if (m % 2 == 0) {
				int[] x = null;
				int v = x.length;
			}
			valid = true;
		} else {
			int p1 = phase;
			int sum = (p1 & 113) + (p1 | 113);
			tick = sum % 128;
			if (sum % 2 == 0) {
				int[] x = null;
				int v = x.length;
			}
			valid = false;
		}
		Validation.check(valid, "Invalid Log Level");
		// Written only after Validation.check has returned.
		Logger.level = level;

		int next = phase + 126;
		// ~next + 2·next is next - 1, so k is phase + 125.
		int k = ~next + ((next & ~0) << 1);
		tick = k % 128;
		if (k % 2 == 0) {
			((Object) null).hashCode();
		}
	}
}
