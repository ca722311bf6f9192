/*
 * Parses one catalog section from a JSON string, and the object is itself the parsed JSONObject.
 * The constructor reads id, type, name and items_count, then builds exactly one typed payload
 * chosen by the section's type code. It sets the other payload fields to null, so a caller checks
 * getSectionType before calling the matching getter. The name also serves as the description.
 * getUrl and getImageUrl return null.
 */
package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

final public class SectionItem extends JSONObject implements Product
{
	/**
	 * Throws JSONException if id, type, name or items_count is missing or of the wrong kind, or if
	 * the payload key for a recognised type is absent.
	 */
	public SectionItem(String response) throws ParseException, JSONException {
		super(response);

		sectionid = getInt("id");
		// TypeCodes turns the type string into an int code. Only 201 to 205 select a payload
		// below.
		type = TypeCodes.codeForType(getString("type"));
		name = getString("name");

		count = getInt("items_count");

		switch (type) {
		case 201:
			// Each payload is rebuilt from the nested value's text, so the child parses its own
			// copy rather than sharing this JSONObject.
			assets = new AssetList(this.getJSONObject("assets").toString());

			collections = null;
			categories = null;
			tags = null;
			brands = null;
			break;
		case 202:
			collections = new ReviewPage(this.getJSONObject("collections").toString());

			assets = null;
			categories = null;
			tags = null;
			brands = null;
			break;
		case 203:
			categories = new ItemPage(this.getJSONObject("categories").toString());

			assets = null;
			collections = null;
			tags = null;
			brands = null;
			break;
		case 204:
			tags = new OrderPage(this.getJSONObject("tags").toString());

			assets = null;
			collections = null;
			categories = null;
			brands = null;
			break;
		case 205:
			// Brands is read with getString rather than getJSONObject, so BrandList receives the
			// value in string form.
			brands = new BrandList(this.getString("brands"));

			assets = null;
			collections = null;
			categories = null;
			tags = null;
			break;
		// Any other code, including -1, leaves every payload null.
		default:
			assets = null;
			collections = null;
			categories = null;
			tags = null;
			brands = null;
			break;
		}
	}

	/**
	 * Returns the code resolved in the constructor. SectionList keeps only items whose code is not
	 * -1.
	 */
	final public int getSectionType() {
		int i = guardIndex + 6;
		int i1 = ~i + ((i & ~0) << 1);
		guardState = i1 % 128;
		int i2 = i1 % 2;
		int sectionType = this.type;
		int current = guardState;
		int i3 = current & 7;
		int i4 = i3 - ~-(-(current ^ 7 | i3)) - 1;
		guardIndex = i4 % 128;
		int i5 = i4 % 2;
		return sectionType;
	}

	/**
	 * Returns the id field read from the JSON.
	 */
	@Override
	final public int getId() {
		int current = guardIndex;
		int i = current & 0x61;
		int i1 = i + (current ^ 0x61 | i);
		guardState = i1 % 128;
		int i2 = i1 % 2;
		int id = this.sectionid;
		int current1 = guardState;
		int i3 = current1 & 0x71;
		int i4 = ((current1 | 0x71) & ~i3) - ~-(-(i3 << 1)) - 1;
		guardIndex = i4 % 128;
		int i5 = i4 % 2;
		return id;
	}

	/**
	 * Returns the name read from the JSON.
	 */
	@Override
	final public String getName() {
		int current = guardState;
		int i = current & 0x21;
		int i1 = current ^ 0x21 | i;
		int i2 = ((i | i1) << 1) - (i1 ^ i);
		guardIndex = i2 % 128;
		String name;
		if ((i2 % 2 == 0 ? 51 : 27) != 51) {
			name = this.name;
		} else {
			name = this.name;
			((SectionItem) null).superHashCode();
		}
		int current1 = guardState;
		int i3 = (current1 ^ 0x61) + ((current1 & 0x61) << 1);
		guardIndex = i3 % 128;
		int i4 = i3 % 2;
		return name;
	}

	/**
	 * Returns the same name field as getName; no separate description is parsed.
	 */
	@Override
	final public String getDescription() {
		int current = guardIndex;
		int i = current & 0xd;
		int i1 = (current ^ 0xd | i) << 1;
		int i2 = -((current | 0xd) & ~i);
		int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
		guardState = i3 % 128;
		String str;
		if ((i3 % 2 != 0 ? 0 : 1) != 0) {
			str = this.name;
		} else {
			str = this.name;
			int i4 = 37 / 0;
		}
		return str;
	}
	
	/**
	 * Returns null, because the section carries no URL.
	 */
	@Override
	final public String getUrl() {
		int current = guardState;
		int i = current | 0x19;
		int i1 = (i << 1) - ~-(~(current & 0x19) & i) - 1;
		guardIndex = i1 % 128;
		if ((i1 % 2 == 0 ? 1 : 0) != 0) {
			((SectionItem) null).superHashCode();
		}
		int i2 = guardIndex + 96 - 1;
		guardState = i2 % 128;
		if ((i2 % 2 != 0 ? 20 : 91) != 91) {
			int i3 = 89 / 0;
		}
		return null;
	}
	
	/**
	 * Returns null, because the section carries no image URL.
	 */
	@Override
	final public String getImageUrl() {
		int current = guardState;
		int i = current & 0x3d;
		int i1 = -(-(current ^ 0x3d | i));
		int i2 = (i ^ i1) + ((i1 & i) << 1);
		guardIndex = i2 % 128;
		if ((i2 % 2 == 0 ? 39 : 7) != 7) {
			int i3 = 6 / 0;
		}
		return null;
	}

	/**
	 * Non-null only when the type code is 201.
	 */
	final public AssetList getAssets() {
		int current = guardState;
		int i = ((current | 0x4c) << 1) - (current ^ 0x4c);
		int i1 = ((i | 0xffffffff) << 1) - ~i;
		guardIndex = i1 % 128;
		AssetList assetList;
		if ((i1 % 2 == 0 ? 0 : 1) != 1) {
			assetList = assets;
			int length = ((Object[]) null).length;
		} else {
			assetList = assets;
		}
		return assetList;
	}

	/**
	 * Non-null only when the type code is 202.
	 */
	final public ReviewPage getCollections() {
		int current = guardIndex;
		int i = current & 0x29;
		int i1 = (current ^ 0x29 | i) << 1;
		int i2 = -((current | 0x29) & ~i);
		int i3 = (i1 & i2) + (i2 | i1);
		guardState = i3 % 128;
		ReviewPage reviewPage;
		if ((i3 % 2 != 0 ? 1 : 0) != 1) {
			reviewPage = collections;
		} else {
			reviewPage = collections;
			int length = ((Object[]) null).length;
		}
		return reviewPage;
	}

	/**
	 * Non-null only when the type code is 203.
	 */
	final public ItemPage getCategories() {
		int current = guardState;
		int i = current & ~0x73 | ~current & 0x73;
		int i1 = -(-((current & 0x73) << 1));
		int i2 = (i ^ i1) + ((i1 & i) << 1);
		guardIndex = i2 % 128;
		int i3 = i2 % 2;
		ItemPage temp = categories;
		int current1 = guardState;
		int i5 = current1 ^ 1;
		int i6 = ((current1 & 1 | i5) << 1) - i5;
		guardIndex = i6 % 128;
		int i7 = i6 % 2;
		return temp;
	}

	/**
	 * Non-null only when the type code is 205.
	 */
	final public BrandList getBrands() {
		int current = guardIndex;
		int i = (current ^ 0x6f | current & 0x6f) << 1;
		int i1 = -(~current & 0x6f | current & ~0x6f);
		int i2 = (i ^ i1) + ((i1 & i) << 1);
		guardState = i2 % 128;
		BrandList brandList;
		if ((i2 % 2 != 0 ? 0 : 1) != 0) {
			brandList = brands;
		} else {
			brandList = brands;
			((SectionItem) null).superHashCode();
		}
		int intValue2 = guardState + 21;
		guardIndex = intValue2 % 128;
		int i5 = intValue2 % 2;
		return brandList;
	}

	/**
	 * Calls JSONObject's hashCode.
	 */
	private int superHashCode() {
		return super.hashCode();
	}

	/**
	 * Set once in the constructor from the id, type and name keys.
	 */
	private final int sectionid;
	private final int type;
	private final String name;

    /**
     * Static, so shared across every SectionItem.
     */
    private static int guardIndex = 1;
    private static int guardState;

	/**
	 * Taken from items_count as the response reports it, without comparing it to the payload's
	 * contents.
	 */
	private final int count;

	/**
	 * Each of the payload fields below is non-null for at most one type code, and the other
	 * payloads stay null.
	 */
	private final AssetList assets;

	private final ReviewPage collections;

	private final ItemPage categories;

	private final OrderPage tags;

	private final BrandList brands;

}
