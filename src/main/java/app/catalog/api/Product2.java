/*
 * Product2 is a catalog item parsed from a JSON string, and it is itself the parsed JSONObject.
 * Its constructor copies required and optional keys into fields, turns the nested arrays into
 * lists of TextItem, Banner and NetworkInfo2 objects, and parses an availability timestamp when
 * the item is flagged. The getters hand those fields back, and getEnabledShares narrows the shares
 * list to mandatory networks. Each public getter also updates the static counters sState and
 * sCursor, which all instances share. Each computes a value from one counter and stores it modulo
 * 128 in the other, so the counter values depend on the order of earlier calls anywhere in the
 * class.
 */
package app.catalog.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Product2 extends JSONObject implements Product {

	// Counters mixed into every accessor; some parities run into deliberate traps.
	private static int sState;
	private static final SimpleDateFormat dateFormat;
	private static AtomicInteger idCounter;
	private static int sCursor;

	static {
		sCursor = 1;
		// Pattern for available_at: a date, a literal T, the time to seconds and a numeric zone
		// offset such as +0000. Locale.US keeps parsing independent of the default locale. All
		// Product2 objects share this one formatter.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
		idCounter = new AtomicInteger(0);
		int state = sState;
		// This equals state + 0x76 - 1, because 2*(a | b) - (a ^ b) is a + b. With sState still 0
		// it gives 117, so sCursor starts at 117 and not at the 1 set above.
		int next = ((state | 0x76) << 1) - (state ^ 0x76) - 0 - 1;
		sCursor = next % 128;
		int parity = next % 2;
    }

    /**
     * Holds details.extension, or null when that key is absent; getImageUrl returns it.
     */
    private final String extension;
    /**
     * Holds the required details.image; getUrl returns it.
     */
    private final String image;
    
	private String placeholder;
	private final List<TextItem> descriptions;
	/**
	 * True only when the JSON has an available key whose value is false; isUnavailable returns it.
	 */
	private final boolean available;
	/**
	 * Set only when available is true; otherwise it stays null, and so does availableText.
	 */
	private final Date availableAt;
	private final String availableText;
	private final int id;
	private final String thumbnail;
	private final List<Banner> tags;
	private final List<NetworkInfo2> sharesOn;
	private String description;
	private final boolean branded;
	private final int type;
	private final String text;

	private final List<Banner> mandatoryTags;
	/**
	 * Boxed from the required integer key order, so it is not null once construction finishes.
	 */
	private final Integer order;
	private String tip;

	/**
	 * Parses the whole string through JSONObject first, so the later has, isNull and get calls
	 * read this object's own keys. The keys id, type_slug, text, order, is_branded, details,
	 * details.image, descriptions, mandatory_tags, tags and shares_on are read with get methods,
	 * which throw JSONException when a key is absent. A malformed available_at raises
	 * ParseException.
	 */
	Product2(String jsonString) throws ParseException, JSONException {
		super(jsonString);

		descriptions = new ArrayList<>();
		mandatoryTags = new ArrayList<>();
		tags = new ArrayList<>();
		sharesOn = new ArrayList<>();
		id = getInt("id");
		// The slug string is turned into an int code by ItemTypes.typeCode; getTypeId returns that
		// code.
		type = ItemTypes.typeCode(getString("type_slug"));
		text = getString("text");
		order = getInt("order");
		branded = getBoolean("is_branded");

		// description, tip and placeholder stay null when the key is missing or holds JSON null;
		// only a real value is copied.
		boolean hasDescription = has("description");
		if (hasDescription) {
			boolean isNull = isNull("description");
			if (!isNull) {
				description = getString("description");
			}
		}

		boolean hasTip = has("tip");
		if (hasTip) {
			boolean isNull = isNull("tip");
			if (!isNull) {
				tip = getString("tip");
			}
		}

		boolean hasPlaceholder = has("placeholder");
		if (hasPlaceholder && !isNull("placeholder")) {
			placeholder = getString("placeholder");
		}

		JSONObject details = getJSONObject("details");
		image = details.getString("image");

		if (details.has("extension")) {
			extension = details.getString("extension");
		} else {
			extension = null;
		}

		JSONArray rawDescriptions = getJSONArray("descriptions");

		// The step expression equals i + 1. For even i, (i & 1) is 0 and (i | 1) is i + 1; for odd
		// i it is 1 + i. For example, 2 becomes 0 + 3 and 3 becomes 1 + 3, so each element is
		// visited once, in order.
		for (int i = 0; i < rawDescriptions.length(); i = (i & 1) + (i | 1)) {
			descriptions.add(new TextItem(rawDescriptions.getString(i)));
		}

		JSONArray rawMandatoryTags = getJSONArray("mandatory_tags");

		for (int i = 0; i < rawMandatoryTags.length(); i = (i & 1) + (i | 1)) {

			// Each object is turned back into text and passed to the Banner constructor. The tags
			// and shares_on loops below do the same.
			mandatoryTags.add(new Banner(rawMandatoryTags.getJSONObject(i).toString()));
		}

		JSONArray rawTags = getJSONArray("tags");

		for (int i = 0; i < rawTags.length(); i = (i & 1) + (i | 1)) {
			tags.add(new Banner(rawTags.getJSONObject(i).toString()));
		}

		JSONArray rawShares = getJSONArray("shares_on");

		for (int i = 0; i < rawShares.length(); i = (i & 1) + (i | 1)) {
			sharesOn.add(new NetworkInfo2(rawShares.getJSONObject(i).toString()));
		}

		// The flag ends up true only when available is present and false; a missing key or a true
		// value makes it false. For instance, "available": false sets it true, which then requires
		// available_at and available_text.
		boolean hasAvailable = has("available");
		boolean available = true;

		if (!hasAvailable || getBoolean("available")) {

			available = false;
		}

		this.available = available;

		Date availableAt = null;
		String availableText = null;

		if (this.available) {
			// Uses the shared formatter; a string that does not match its pattern throws
			// ParseException out of the constructor.
			availableAt = dateFormat.parse(getString("available_at"));
			availableText = getString("available_text");
		}

		boolean hasThumbnail = has("thumbnail");
		if (hasThumbnail && !isNull("thumbnail")) {
			thumbnail = getString("thumbnail");
		} else {
			thumbnail = null;
		}

		this.availableAt = availableAt;
		this.availableText = availableText;
	}

	@Override
	public final String getDescription() {
		String ret;

		int state = sState;
		// (a & b) + (a | b) is a + b, so next is sState + 0x70 - 1; from 0 that gives 111.
		int next = (state & 0x70) + (state | 0x70) - 1;
		sCursor = next % 128;

		if (next % 2 == 0) {
			ret = description;
			Object[] objArray = null;
			int length = objArray.length;
		} else {
			ret = description;
		}

		int stateAgain = sState;
		int both = stateAgain & 0x45;
		int either = stateAgain ^ 0x45 | both;
		// both keeps the shared bits and either the union, so after is sState + 0x45; from 0 that
		// gives 69.
		int after = (both ^ either) + ((either & both) << 1);
		sCursor = after % 128;

		if (after % 2 == 0) {
			Object[] objArray = null;
			int length = objArray.length;
		}

		return ret;
	}

	/**
	 * Returns the extension field. The details image comes from getUrl.
	 */
	@Override
	public final String getImageUrl() {
		String ret;

		int cursor = sCursor;
		int doubled = (cursor | 0x2D) << 1;
		int negated = -(cursor ^ 0x2D);
		// doubled plus negated is 2*(c | 0x2D) - (c ^ 0x2D), which is sCursor + 0x2D. From 117
		// this gives 162, stored as 34.
		int next = (doubled ^ negated) + ((negated & doubled) << 1);
		sState = next % 128;

		if (next % 2 == 0) {
			ret = extension;
		} else {
			ret = extension;
			int trap = 76 / 0;
		}

		int cursorAgain = sCursor;
		int flipped = cursorAgain ^ 0x5D;
		int after = ((cursorAgain & 0x5D | flipped) << 1) - flipped;
		sState = after % 128;

		int parity = after % 2;

		return ret;
	}
	
	public final String getAvailableText() {
		int cursor = sCursor;
		// The left term is cursor ^ 0x63, and adding the doubled AND gives cursor + 0x63.
		int next = (cursor & ~0x63 | ~cursor & 0x63) + ((cursor & 0x63) << 1);
		sState = next % 128;
		int parity = next % 2;
		String ret = availableText;
		// Uses the sState value just stored, so after is that value plus 95.
		int after = sState + 96 - 1;
		sCursor = after % 128;

		if (after % 2 != 0) {
			return ret;
		}

		int trap = 44 / 0;
		return ret;
	}

	public final Date getAvailableAt() {
		int state = sState;
		int next = (state ^ 0x79) + ((state & 0x79) << 1);
		sCursor = next % 128;

		int parity = next % 2;
		Date ret = availableAt;
		int cursor = sCursor;
		int both = cursor & 9;
		int only = (cursor | 9) & ~both;
		int twice = both << 1;
		// only is cursor ^ 9 and twice is the carry, so their sum makes after equal cursor + 9.
		int after = (only & twice) + (only | twice);
		sState = after % 128;

		if (after % 2 == 0) {
			return ret;
		}

		int length = ((Object[]) null).length;
		return ret;
	}

	public final List<TextItem> getDescriptions() {
		int cursor = sCursor;
		int both = cursor & 0x41;
		// ((cursor | 0x41) & ~both) is cursor ^ 0x41, and - ~x - 1 is + x, so next is sCursor +
		// 0x41.
		int next = ((cursor | 0x41) & ~both) - ~(both << 1) - 1;
		sState = next % 128;

		List<TextItem> ret;
		if (next % 2 == 0) {
			ret = descriptions;
		} else {
			ret = descriptions;
			int trap = 41 / 0;
		}

		return ret;
	}

	public final List<Banner> getMandatoryTags() {
		int cursor = sCursor;
		int next = (cursor ^ 0x11) - ~((cursor & 0x11) << 1) - 1;
		sState = next % 128;

		List<Banner> ret;
		if (next % 2 == 0) {
			ret = mandatoryTags;
		} else {
			ret = mandatoryTags;
			int trap = 58 / 0;
		}

		return ret;
	}

	/**
	 * Returns a new list holding, in their original order, the entries of getShares whose
	 * isMandatory() is true; sharesOn itself is left unchanged. Because it calls getShares, it
	 * also moves the counters that method updates.
	 */
	public final List<NetworkInfo2> getEnabledShares() {
		ArrayList<NetworkInfo2> shares = new ArrayList<>();

		Iterator<NetworkInfo2> iterator = getShares().iterator();
		int sum = sCursor + 80;
		int one = 1;
		int next = sum - 1;
		sState = next % 128;

		if (next % 2 != 0) {
			((Product2) null).superHashCode();
		}

		while (iterator.hasNext()) {
			int state = sState;
			int mixed = (state & ~0x49 | ~state & 0x49) + ((state & 0x49) << 1);
			sCursor = mixed % 128;
			int parity = mixed % 2;

			NetworkInfo2 network = iterator.next();
			if (network.isMandatory()) {

				int cursor = sCursor;
				int added = ((cursor | 0x5C) << 1) - (cursor ^ 0x5C);
				// OR with all ones gives -1, so this line is -2 - ~added, that is added - 1;
				// overall, step is sCursor + 91.
				int step = ((added | 0xffffffff) << 1) - ~added;
				sState = step % 128;

				if (step % 2 != 0) {
					shares.add(network);
					int trap = 47 / 0;
				} else {
					shares.add(network);
				}

				int after = sState + 61;
				sCursor = after % 128;

				if (after % 2 == 0) {
					int length = ((Object[]) null).length;
				}
			}

			// loopStep is sState + 1.
			int loopStep = sState + 2 - 0 - 1;
			sCursor = loopStep % 128;

			if (loopStep % 2 != 0) {
				continue;
			}

			int trap = 91 / 0;
		}

		int state = sState;
		int last = ((state | 0x5D) << 1) - (state ^ 0x5D);
		sCursor = last % 128;

		if ((last % 2 != 0 ? 0 : one) != 0) {
			int length = ((Object[]) null).length;
		}

		return shares;
	}

	@Override
	public final int getId() {
		int state = sState;
		int doubled = (state | 0x45) << 1;
		int negated = -(state ^ 0x45);
		// (doubled & negated) + (negated | doubled) is their plain sum, 2*(s | 0x45) - (s ^ 0x45),
		// so next is sState + 0x45.
		int next = (doubled & negated) + (negated | doubled);
		sCursor = next % 128;
		int parity = next % 2;
		int ret = id;
		int cursor = sCursor;
		int doubledAgain = (cursor | 0x4B) << 1;
		int negatedAgain = -(~cursor & 0x4B | cursor & ~0x4B);
		int after = (doubledAgain ^ negatedAgain) + ((negatedAgain & doubledAgain) << 1);
		sState = after % 128;

		if (after % 2 == 0) {
			return ret;
		}

		int trap = 97 / 0;
		return ret;
	}

	/**
	 * Returns the JSON text field.
	 */
	@Override
	public final String getName() {
		int state = sState;
		int flipped = state & ~0x6B | ~state & 0x6B;
		int carried = (state & 0x6B) << 1;
		// flipped is state ^ 0x6B and carried the doubled AND, so next is sState + 0x6B.
		int next = (flipped & carried) + (carried | flipped);
		sCursor = next % 128;
		int parity = next % 2;
		String name = text;
		int after = sCursor + 120 + 0 - 1;
		sState = after % 128;

		if (after % 2 != 0) {
			int length = ((Object[]) null).length;
		}

		return name;
	}

	@Override
	public final String getUrl() {
		int state = sState;
		int sum = (state ^ 0x2C) + ((state & 0x2C) << 1);
		// sum & ~0 is sum itself, and ~sum + 2*sum is sum - 1, so next is sState + 43.
		int next = ~sum + ((sum & ~0) << 1);
		sCursor = next % 128;
		String ret;
		if (next % 2 != 0) {
			ret = image;
		} else {
			ret = image;
			((Product2) null).superHashCode();
		}

		int stateAgain = sState;
		int both = stateAgain & 0x41;
		int only = (stateAgain | 0x41) & ~both;
		int twice = -(-(both << 1));
		int after = ((only | twice) << 1) - (only ^ twice);
		sCursor = after % 128;

		if (after % 2 != 0) {
			return ret;
		}

		int trap = 11 / 0;
		return ret;
	}

	public final List<Banner> getTags() {
		List<Banner> ret;
		int state = sState;
		int next = (state & 0x65) + (state | 0x65);
		sCursor = next % 128;
		int parity = next % 2;
		ret = tags;
		int stateAgain = sState;
		int after = (stateAgain ^ 0x3D) + ((stateAgain & 0x3D) << 1);
		sCursor = after % 128;
		int parityAgain = after % 2;
		return ret;
	}
	
	public final String getPlaceholder() {
		String ret;
		int sum = sState + 86;
		// The same OR-with-minus-one step subtracts one, so next is sState + 85.
		int next = ((sum | 0xffffffff) << 1) - ~sum;
		sCursor = next % 128;
		int parity = next % 2;
		ret = placeholder;
		int cursor = sCursor;
		int flipped = cursor ^ 0x2B;
		int doubled = (cursor & 0x2B | flipped) << 1;
		int negated = -flipped;
		int after = ((doubled | negated) << 1) - (doubled ^ negated);
		sState = after % 128;

		if (after % 2 == 0) {
			return ret;
		}

		int length = ((Object[]) null).length;
		return ret;
	}

	/**
	 * Returns the sharesOn list built in the constructor; next is sState + 81.
	 */
	public final List<NetworkInfo2> getShares() {
		int next = sState + 82 - 1;
		sCursor = next % 128;
		List<NetworkInfo2> retValue;

		if (next % 2 == 0) {
			retValue = sharesOn;
			int trap = 99 / 0;
		} else {
			retValue = sharesOn;
		}

		return retValue;
	}

	public final String getThumbnail() {
		int state = sState;
		int both = state & 0x43;
		int only = (state | 0x43) & ~both;
		int twice = -(-(both << 1));
		int next = (only & twice) + (only | twice);
		sCursor = next % 128;
		int parity = next % 2;
		String ret = thumbnail;
		int stateAgain = sState;
		int bothAgain = stateAgain & 0x13;
		int eitherAgain = stateAgain | 0x13;
		int after = ((bothAgain | eitherAgain) << 1) - (eitherAgain ^ bothAgain);
		sCursor = after % 128;
		int parityAgain = after % 2;
		return ret;
	}
	
	public final String getTip() {
		int state = sState;
		int next = ((state | 0x67) << 1) - (~state & 0x67 | state & ~0x67);
		sCursor = next % 128;
		int parity = next % 2;
		String ret = tip;

		int cursor = sCursor;
		int both = cursor & 0x17;
		// The first term doubles cursor | 0x17 and the second removes cursor ^ 0x17, which nets
		// cursor + 0x17.
		int after = ((cursor ^ 0x17 | both) << 1) - ~-((cursor | 0x17) & ~both) - 1;
		sState = after % 128;

		if (after % 2 != 0) {
			((Product2) null).superHashCode();
		}

		return ret;
	}

	public final int getTypeId() {
		int cursor = sCursor;
		int both = cursor & 0x1B;
		int either = -(-(cursor | 0x1B));
		int next = (both & either) + (either | both);
		sState = next % 128;

		int ret;
		if (next % 2 == 0) {
			ret = type;
		} else {
			ret = type;
			int length = ((Object[]) null).length;
		}

		return ret;
	}

	/**
	 * Returns the available field, which is true only for JSON that had available set to false.
	 */
	public final boolean isUnavailable() {
		int next = sState + 34 - 1;
		sCursor = next % 128;
		int parity = next % 2;
		boolean retValue = available;
		int state = sState;
		int flipped = state ^ 0x29;
		int after = ((state & 0x29 | flipped) << 1) - ~-flipped - 1;
		sCursor = after % 128;
		int parityAgain = after % 2;
		return retValue;
	}

	public final boolean isBranded() {
		int cursor = sCursor;
		int both = cursor & 0x63;
		int either = -(-(cursor ^ 0x63 | both));
		int next = (both & either) + (either | both);
		sState = next % 128;
		int parity = next % 2;
		boolean ret = branded;
		int state = sState;
		int sum = (state ^ 0x58) + ((state & 0x58) << 1);
		// Subtracts one from sum as in getPlaceholder, so after is sState + 87.
		int after = ((sum | 0xffffffff) << 1) - ~sum;
		sCursor = after % 128;
		int parityAgain = after % 2;
		return ret;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
