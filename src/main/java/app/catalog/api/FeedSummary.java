/*
 * Holds a snapshot of a product as plain fields and lists of names, and moves it between Android
 * components through a Parcel. The Product2 constructor copies the scalar values and keeps the
 * description list, then flattens tag and share objects into string lists. writeToParcel and the
 * Parcel constructor must keep the same field order. Two static counters are shared by all
 * instances, and each accessor and Parcelable method rewrites at least one of them, so what a call
 * does depends on every earlier call on any instance.
 */
package app.catalog.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable after construction: every field is final and assigned once in one of the two
 * constructors.
 */
public final class FeedSummary implements Parcelable {
    private final int id;
    private final int revision;
    /**
     * Holds whatever Product2.getUrl returns; null is kept as is and written with writeString.
     */
    private final String url;
    /**
     * Filled from Product2.getImageUrl, not from a title getter.
     */
    private final String title;
    private final String author;
    /**
     * The list from getDescriptions is stored directly; the Product2 constructor builds no new
     * list for it.
     */
    private final List<TextItem> items;
    private final List<String> itemNames;
    private final List<String> groupNames;
    /**
     * Name of every share, in the order getShares returns them; duplicates are kept.
     */
    private final List<String> tagNames;
    /**
     * Subset of tagNames for shares whose isMandatory is true, so those names appear in both
     * lists.
     */
    private final List<String> pinnedTagNames;

	// Counters driven by the guard arithmetic in the accessors; some parities make an accessor throw.
	private static int guardIndex = 1;

	/**
	 * The arithmetic in this class adds a constant to one counter and reduces it modulo 128.
	 * Starting from 0 and 5, and adding only non-negative amounts (or subtracting 1 from a sum
	 * that is already larger), it stays in 0..127.
	 */
	private static int guardSeed = 0;

	static {
		int maskedValue = guardSeed & 5;
		// The terms come to guardSeed + 5, so with guardSeed 0 this gives 5 and guardIndex starts
		// at 5.
		int maskedValue2 = ((guardSeed | 5) & ~maskedValue) + (maskedValue << 1);

		guardIndex = maskedValue2 % 128;
		int test = maskedValue2 % 2;
	}

	/**
	 * A null product fails at the first getter; empty tag or share lists simply leave the matching
	 * name list empty.
	 */
	public FeedSummary(Product2 product) {
        this.id = product.getId();
        this.revision = product.getTypeId();
        this.url = product.getUrl();
        this.title = product.getImageUrl();
        this.author = product.getPlaceholder();
        this.items = product.getDescriptions();
        this.itemNames = new ArrayList<>();
        this.groupNames = new ArrayList<>();
        this.tagNames = new ArrayList<>();
        this.pinnedTagNames = new ArrayList<>();
        // Only names are kept; a null name is added as null.
        for (Banner banner : product.getMandatoryTags()) {
            this.itemNames.add(banner.getName());
        }
        for (Banner banner : product.getTags()) {
            this.groupNames.add(banner.getName());
        }
        for (NetworkInfo2 share : product.getShares()) {
            this.tagNames.add(share.getName());
            if (share.isMandatory())
                this.pinnedTagNames.add(share.getName());
        }
    }

    @Override
    public final int describeContents() {
		int maskedValue = guardIndex | 62;
		// The expression comes to guardIndex + 62 - 1, so with guardIndex 5 guardSeed becomes 66;
		// the next block overwrites it with 5 + 49 = 54.
		int maskedValue2 = (maskedValue << 1) - (guardIndex ^ 62) - 0 - 1;

		guardSeed = maskedValue2 % 128;
		int test = maskedValue2 % 2;

		int maskedValue3 = guardIndex | 49;
		int maskedValue4 = (maskedValue3 << 1) - (guardIndex ^ 49);

		guardSeed = maskedValue4 % 128;
		int test2 = maskedValue4 % 2;

		// Zero means the parcelled form holds no file descriptors.
		return 0;
	}

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
		int maskedValue = guardIndex & 111;
		int maskedValue2 = (guardIndex | 111) & ~maskedValue;
		int maskedValue3 = -(-(maskedValue << 1));
		// The terms come to guardIndex + 111, kept below 128 on the next line.
		int maskedValue4 = (maskedValue2 & maskedValue3) + (maskedValue2 | maskedValue3);

		guardSeed = maskedValue4 % 128;
		int test = maskedValue4 % 2;

		// The write order here is the read order in the Parcel constructor; reordering either side
		// shifts every later field.
		dest.writeInt(this.id);
        dest.writeInt(this.revision);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.author);
        // Written as typed objects so the reader can rebuild them with TextItem.CREATOR.
        dest.writeTypedList(this.items);
        dest.writeStringList(this.itemNames);
        dest.writeStringList(this.groupNames);
        dest.writeStringList(this.tagNames);
        dest.writeStringList(this.pinnedTagNames);

		int maskedValue5 = guardSeed & 119;
		int maskedValue6 = -(-(guardSeed | 119));
		// The terms come to guardSeed + 119.
		int maskedValue7 = (maskedValue5 & maskedValue6) + (maskedValue5 | maskedValue6);

		guardIndex = maskedValue7 % 128;

		if (maskedValue7 % 2 == 0) {
			((FeedSummary) null).superHashCode();
		}
	}

    public final int getId() {
        int maskedValue = guardIndex + 116;
		// (m & ~0) + (m | ~0) is m + (-1), so guardSeed becomes guardIndex + 115 modulo 128.
		int maskedValue2 = (maskedValue & ~0) + (maskedValue | ~0);

		guardSeed = maskedValue2 % 128;
		int test = maskedValue2 % 2;

		// The field is read before the counter update, and the same value is returned on the
		// normal path.
		int maskedValue3 = this.id;

		int maskedValue4 = guardSeed;
		int maskedValue5 = maskedValue4 & 55;
		int maskedValue6 = (maskedValue4 | 55) & ~maskedValue5;
		int maskedValue7 = -(-(maskedValue5 << 1));
		int maskedValue8 = (maskedValue6 & maskedValue7) + (maskedValue6 | maskedValue7);

		guardIndex = maskedValue8 % 128;

		int maskedValue9 = (maskedValue8 % 2 == 0) ? 1 : 0;

		if (maskedValue9 != 1) {
			return maskedValue3;
		}

		int length = ((Object[]) null).length;
		return maskedValue3;
	}

    public final int getRevision() {
		int maskedValue = ((guardSeed | 96) << 1) - (guardSeed ^ 96);
		// The first line gives guardSeed + 96, and ~m + 2m is m - 1, so guardIndex becomes
		// guardSeed + 95.
		int maskedValue2 = ~maskedValue + ((maskedValue & ~0) << 1);

		guardIndex = maskedValue2 % 128;

		int maskedValue3;

		if (maskedValue2 % 2 == 0) {
			maskedValue3 = revision;
			((FeedSummary) null).superHashCode();
		} else {
			maskedValue3 = revision;
		}

		return maskedValue3;
	}

    public final String getUrl() {
		int maskedValue = guardIndex & 45;
		// (a & 45) + ((a ^ 45) | (a & 45)) equals a + 45.
		int maskedValue2 = maskedValue + (guardIndex ^ 45 | maskedValue);

		guardSeed = maskedValue2 % 128;

		String maskedValue3;

		if ((maskedValue2 % 2 != 0)) {
			maskedValue3 = url;
			((FeedSummary) null).superHashCode();
		} else {
			maskedValue3 = url;
		}

		return maskedValue3;
	}

    public final String getTitle() {
		// The xor term plus twice the and term comes to guardSeed + 79.
		int maskedValue = (guardSeed & ~79 | ~guardSeed & 79) - ~((guardSeed & 79) << 1) - 1;

		guardIndex = maskedValue % 128;

		String maskedValue2;

		if (maskedValue % 2 != 0) {
			maskedValue2 = title;
		} else {
			maskedValue2 = title;
			int quotient = 9 / 0;
		}

		int maskedValue3 = (guardSeed & 26) + (guardSeed | 26) - 1;

		guardIndex = maskedValue3 % 128;

		if (maskedValue3 % 2 == 0) {
			((FeedSummary) null).superHashCode();
		}

		return maskedValue2;
	}

    public final String getAuthor() {
		int maskedValue = guardIndex + 94;
		// Adding 0xFFFFFFFF is adding -1, so guardSeed becomes guardIndex + 93.
		int maskedValue2 = (maskedValue & ~0) + (maskedValue | 0xFFFFFFFF);

		guardSeed = maskedValue2 % 128;
		int test = maskedValue2 % 2;

		String maskedValue3 = author;

		int maskedValue4 = guardSeed;
		int maskedValue5 = maskedValue4 & 89;
		int maskedValue6 = -(-(maskedValue4 | 89));
		// Comes to guardSeed + 89.
		int maskedValue7 = (maskedValue5 & maskedValue6) + (maskedValue5 | maskedValue6);

		guardIndex = maskedValue7 % 128;
		int test2 = maskedValue7 % 2;

		return maskedValue3;
	}

    public final List<TextItem> getBrandDescriptions() {
		int maskedValue = guardSeed & 121;
		int maskedValue2 = (guardSeed | 121) & ~maskedValue;
		int maskedValue3 = -(-(maskedValue << 1));
		int maskedValue4 = (maskedValue2 & maskedValue3) + (maskedValue3 | maskedValue2);

		guardIndex = maskedValue4 % 128;
		int test = maskedValue4 % 2;

		List<TextItem> maskedValue5 = items;

		int maskedValue6 = guardSeed;
		int maskedValue8 = ((maskedValue6 | 34) << 1) - (maskedValue6 ^ 34);
		// Twice (m | -1) is -2, minus ~m gives m - 1, so guardIndex becomes guardSeed + 33.
		int maskedValue9 = ((maskedValue8 | 0xFFFFFFFF) << 1) - (~maskedValue8);

		guardIndex = maskedValue9 % 128;

		if ((maskedValue9 % 2 != 0)) {
			return maskedValue5;
		}

		((FeedSummary) null).superHashCode();
		return maskedValue5;
	}

    public final List<String> getMandatoryTags() {
		int maskedValue = guardSeed & 113;
		int maskedValue2 = (guardSeed | 113) & ~maskedValue;
		int maskedValue3 = -(-(maskedValue << 1));
		int maskedValue4 = (maskedValue2 & maskedValue3) + (maskedValue2 | maskedValue3);

		guardIndex = maskedValue4 % 128;
		int test = maskedValue4 % 2;

		List<String> maskedValue5 = itemNames;

		int maskedValue6 = guardSeed + 50;
		int maskedValue7 = (maskedValue6 & ~0) + (maskedValue6 | ~0);

		guardIndex = maskedValue7 % 128;
		int test2 = maskedValue7 % 2;

		return maskedValue5;
	}

    public final List<String> getOptionalTags() {
		int maskedValue = guardIndex & 47;
		// (a | 47) + (a & 47) equals a + 47.
		int maskedValue2 = (guardIndex | 47) + maskedValue;

		guardSeed = maskedValue2 % 128;
		List<String> maskedValue4;

		int maskedValue3 = (maskedValue2 % 2 == 0) ? 1 : 0;

		if ((maskedValue3 == 1)) {
			maskedValue4 = groupNames;
		} else {
			maskedValue4 = groupNames;
			int quotient = 61 / 0;
		}

		return maskedValue4;
	}

    public final List<String> getSocialNetworkShare() {
		int maskedValue = (guardSeed | 79) << 1;
		int maskedValue2 = -(~guardSeed & 79 | guardSeed & ~79);
		// Twice the or minus the xor comes to guardSeed + 79.
		int maskedValue4 = (maskedValue & maskedValue2) + (maskedValue2 | maskedValue);

		guardIndex = maskedValue4 % 128;
		int test = maskedValue4 % 2;

		List<String> maskedValue5 = tagNames;

		int maskedValue6 = guardIndex + 31;
		guardSeed = maskedValue6 % 128;

		if ((maskedValue6 % 2 == 0)) {
			return maskedValue5;
		} else {
			Object[] nullObj = null;
			int length = nullObj.length;
			return maskedValue5;
		}
	}

    public final List<String> getMandatorySocialNetworkShare() {
		int maskedValue = guardIndex & 121;
		int maskedValue2 = guardIndex ^ 121 | maskedValue;
		// The terms come to guardIndex + 121.
		int maskedValue3 = ((maskedValue | maskedValue2) << 1) - (maskedValue2 ^ maskedValue);

		guardSeed = maskedValue3 % 128;
		int test = maskedValue3 % 2;

		List<String> maskedValue5;
		int nullLength = 0;

		if ((maskedValue3 % 2 == 0)) {
			nullLength = 1;
		}

		if (nullLength == 0) {
			maskedValue5 = pinnedTagNames;
			((FeedSummary) null).superHashCode();
		} else {
			maskedValue5 = pinnedTagNames;
		}

		int maskedValue4 = guardSeed;
		int maskedValue5_seed = maskedValue4 & 81;
		int maskedValue6 = maskedValue4 ^ 81 | maskedValue5_seed;
		// Comes to guardSeed + 81.
		int maskedValue7 = ((maskedValue5_seed | maskedValue6) << 1) - (maskedValue6 ^ maskedValue5_seed);

		guardIndex = maskedValue7 % 128;

		if ((maskedValue7 % 2 == 0)) {
			nullLength = 1;
		} else {
			nullLength = 0;
		}

		if (nullLength != 0) {
			Object[] nullObj = null;
			int length = nullObj.length;
		}

		return maskedValue5;
	}

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected FeedSummary(Parcel in) {
        this.id = in.readInt();
        this.revision = in.readInt();
        this.url = in.readString();
        this.title = in.readString();
        this.author = in.readString();
        this.items = in.createTypedArrayList(TextItem.CREATOR);
        this.itemNames = in.createStringArrayList();
        this.groupNames = in.createStringArrayList();
        this.tagNames = in.createStringArrayList();
        this.pinnedTagNames = in.createStringArrayList();
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<FeedSummary> CREATOR = new ProductParcelCreator();

    /**
     * There is no superclass besides Object, so this is Object's identity hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
