/*
 * Runs the default integrity check on a thread owned by each instance and publishes the result in
 * the shared static rootedStatus, which stays 0 until a check finishes. start() launches that
 * thread, and Thread.start throws IllegalThreadStateException if called again, so each instance
 * can start only once. run() stores the result of IntegrityChecker.checkDefault() with set, so the
 * value is visible to readers on other threads once stored.
 */
package app.api.client;

import app.check.IntegrityChecker;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundWorker implements Runnable {
	private static int stateA;
	public static AtomicInteger rootedStatus;
	private static int stateB = 1;
	private final Thread thread = new Thread(this);

	static {
		rootedStatus = new AtomicInteger(0);
		// step counters; some states make the next call throw
		int a = stateA;
		// Since -~x is x + 1 and (a ^ b) + 2(a & b) is a + b, next is a + 115, giving 115 while
		// stateA is 0.
		int next = (a ^ 115) - ~((a & 115) << 1) - 1;
		stateB = next % 128;
	}

	public void start() {
		int next = stateA + 1;
		stateB = next % 128;
		if (next % 2 == 0) {
			thread.start();
			int[] arr = null;
			int t = arr.length;
		} else {
			thread.start();
		}

		int b = stateB;
		int mixed = (b ^ 43) + ((b & 43) << 1);
		stateA = mixed % 128;
		if (mixed % 2 != 0) {
			int[] arr = null;
			int t = arr.length;
		}
	}

	@Override
	public void run() {
		int b = stateB;
		int both = b & 33;
		int either = b | 33;
		// (both | either) is b | 33, so next works out to b + 33.
		int next = ((both | either) << 1) - (either ^ both);
		stateA = next % 128;
		rootedStatus.set(IntegrityChecker.checkDefault());
		int a = stateA;
		int high = a | 117;
		int mixed = (high << 1) - (~(a & 117) & high);
		stateB = mixed % 128;
		if (mixed % 2 == 0) {
			Object[] ignoredArr = null;
			int ignored = ignoredArr.length;
		}
	}
}
