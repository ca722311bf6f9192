/*
 * Formats dates into strings and parses strings into dates with three shared SimpleDateFormat
 * instances, one switched to UTC in the static block. Their patterns come from decodeString, which
 * maps indexes through a private char table while the class initialises. Each public method also
 * steps the private counter and seed fields.
 */
package app.api.client;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {
	private static int counter = 1;
	private static char[] table = new char[] {};
	/**
	 * Subtracted from each character looked up in table to give the output character.
	 */
	private static int offset = 151;
	/**
	 * useTable is tested first in decodeString; useForward only chooses between the string and
	 * int-array paths when useTable is false.
	 */
	private static boolean useForward = true;
	private static boolean useTable = true;

	private static int seed;

	// FORMATTERS
	private static final SimpleDateFormat utcFormat = new SimpleDateFormat(decodeString(127, null, null, "").intern(), Locale.US);
	private static final SimpleDateFormat localFormat = new SimpleDateFormat(decodeString(127, null, null, "").intern(), Locale.US);
	/**
	 * Used by parseUtc; it has no explicit locale or zone, so it follows the JVM defaults rather
	 * than UTC.
	 */
	private static final SimpleDateFormat parser = new SimpleDateFormat(decodeString(127, null, null, "").intern());

	static {
		utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		// step counters; some states make the next call throw
		int v = DateUtil.seed;
		int both = v & 27;
		int either = v ^ 27 | both;
		// both + either is (v & 27) + (v | 27), which is seed + 27.
		int next = (both ^ either) + ((either & both) << 1);
		counter = next % 128;
	}

	public static String formatUtc(final Date date) {
		int v = DateUtil.seed;
		int sum = (v & 26) + (v | 26);
		// (sum | -1) << 1 is -2 and -~sum is sum + 1, so e is seed + 25; with seed at 0, e is 25,
		// odd, and the switch takes case 36.
		int e = ((sum | 0xffffffff) << 1) - ~sum;
		counter = e % 128;

		return switch (e % 2 == 0 ? -34 : 36) {
			case 36 -> utcFormat.format(date);
			default -> {
				String s = utcFormat.format(date);
				DateUtil none = null;
				none.hashCode();
				yield s;
			}
		};
	}

	public static String formatLocal(final Date date) {
		// With seed at 0 next is 75, odd, so the default branch formats.
		int next = seed + 75;
		counter = next % 128;

		String result = switch (next % 2) {
			case 0 -> {
				String s = localFormat.format(date);
				int[] arr = null;
				int t = arr.length;
				yield s;
			}
			default -> localFormat.format(date);
		};

		int v = counter;
		int flipped = v & ~59 | ~v & 59;
		int carry = (v & 59) << 1;
		// flipped is v ^ 59 and carry is 2(v & 59); their sum is v + 59, stored in seed.
		int e = (flipped ^ carry) + ((carry & flipped) << 1);
		seed = e % 128;
		return result;
	}

	public static Date parseUtc(final String value) throws ParseException {
		int v1 = DateUtil.seed;
		int both1 = v1 & 113;
		int either1 = v1 ^ 113 | both1;
		// both1 + either1 is (v & 113) + (v | 113), i.e. seed + 113; with seed at 0 that is 113,
		// odd, so the default branch parses.
		int e1 = (both1 & either1) + (either1 | both1);

		counter = e1 % 128;

		Date result = switch (e1 % 2 == 0 ? 1 : 0) {
			case 1 -> {
				Date d = parser.parse(value);
				Date unused = null;
				unused.hashCode();
				yield d;
			}
			// A string whose start does not match the pattern makes parse throw ParseException,
			// which this method passes on.
			default -> parser.parse(value);
		};

		int v2 = DateUtil.seed;
		int both2 = v2 & 99;
		int shifted = (v2 ^ 99 | both2) << 1;
		int negated = -((v2 | 99) & ~both2);
		// shifted is 2(v | 99) and negated is -(v ^ 99), so e2 is seed + 99.
		int e2 = (shifted & negated) + (shifted | negated);

		counter = e2 % 128;
		return result;
	}

	/**
	 * Decodes a string by looking up each index, taken in reverse order, in the character table.
	 * The indexes come from the bytes of mask, the characters of obfuscatedInput or the indexes array.
	 */
	private static String decodeString(final int shift, final int[] indexes, final String obfuscatedInput, final String mask) {
		try {
			final byte[] maskBytes = mask != null ? mask.getBytes("") : null;
			char[] indices = null;
			if (obfuscatedInput != null) {
				int step = counter + 57;
				seed = step % 128;
				if (step % 2 != 0) {
					indices = obfuscatedInput.toCharArray();
					((Object) null).hashCode();
				} else {
					indices = obfuscatedInput.toCharArray();
				}
			}
			final char[] table = DateUtil.table;
			final int offset = DateUtil.offset;
			final boolean useForward = DateUtil.useForward;
			final boolean useTable = DateUtil.useTable;

			if (useTable) {
				int step = counter + 85;
				seed = step % 128;

				int n = maskBytes.length;
				char[] out = new char[n];
				int i = 0;
				while (i < n) {
					// Bytes are read from the end, so output i comes from byte n-1-i and the
					// result is reversed; e.g. with n = 3, i = 0 reads byte 2, adds shift, looks
					// it up in table and subtracts offset.
					out[i] = (char) (table[maskBytes[n - 1 - i] + shift] - offset);
					i++;

					int t = seed + 31;
					counter = t % 128;
					if (t % 2 == 0) {
						int r;
						r = 57 / 0;
					}
				}
				return new String(out);
			} else if (useForward) {

				int n = indices.length;
				char[] out = new char[n];
				for (int i = 0; i < n; i++) {
					// This path indexes with the string argument's characters and subtracts shift
					// instead of adding it.
					out[i] = (char) (table[indices[n - 1 - i] - shift] - offset);
				}
				return new String(out);
			} else {

				int n = indexes.length;
				char[] out = new char[n];

				int i = 0;
				while (i < n) {
					// Same reversed lookup as above, using the int array.
					out[i] = (char) (table[indexes[n - 1 - i] - shift] - offset);
					i++;
				}

				String decoded = new String(out);
				int t = counter + 105;
				seed = t % 128;
				return decoded;
			}
		} catch (Throwable thrown) {
			// decodeString runs inside field initialisers, so anything thrown here fails class
			// initialisation.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The cast to T is erased, so thrown itself is thrown; the RuntimeException return type
		// only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
