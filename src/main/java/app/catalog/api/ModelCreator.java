/*
 * Rebuilds TextItem objects from a Parcel for Android's Parcelable mechanism. createFromParcel
 * delegates to readTextItem, which calls TextItem's Parcel constructor, and newArray delegates to
 * newTextItemArray. The class keeps its own class-wide counters, and each step adds a constant to
 * one of them modulo 128.
 */
package app.catalog.api;

import android.os.Parcel;
import android.os.Parcelable;

final class ModelCreator implements Parcelable.Creator {
    // Control-flow counters mixed on every call; their parity picks the branch taken.
    private static int stateA;
    private static int stateB = 1;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int seed = stateB;
        int overlap = seed & 0xf;
        int merged = seed ^ 0xf | overlap;
        // Reduces to stateB + 15. From stateB 1 that gives 16, which is even, so the plain read
        // path runs. readTextItem then sets stateB to 16 + 0x59 = 105, and the mix below sets it
        // to 16 + 0x2b = 59.
        int next = (overlap ^ merged) + ((merged & overlap) << 1);
        stateA = next % 128;
        TextItem item;
        if ((next % 2 != 0 ? 52 : 53) != 53) {
            item = this.readTextItem(parcel);
            int trap = 74 / 0;
        } else {
            item = this.readTextItem(parcel);
        }
        int after = stateA;
        int toggled = after & ~0x2b | ~after & 0x2b;
        int carry = -(-((after & 0x2b) << 1));
        int result = (toggled ^ carry) + ((carry & toggled) << 1);
        stateB = result % 128;
        if ((result % 2 == 0 ? 72 : 83) != 83) {
            int length = ((Object[]) null).length;
        }
        return item;
    }

    @Override
    public final Object[] newArray(int size) {
        int seed = stateA;
        // Reduces to stateA + 0x25.
        int next = ((seed | 0x25) << 1) - (seed ^ 0x25);
        stateB = next % 128;
        int parity = next % 2;
        int zero = 0;
        TextItem[] items;
        if ((parity == 0 ? 1 : 0) != 0) {
            items = this.newTextItemArray(size);
            int trap = 22 / 0;
        } else {
            items = this.newTextItemArray(size);
        }
        int after = stateA;
        int overlap = after & 0x1f;
        int merged = after ^ 0x1f | overlap;
        // overlap ^ merged plus twice their overlap is after + 0x1f.
        int result = (overlap ^ merged) + ((merged & overlap) << 1);
        stateB = result % 128;
        if ((result % 2 == 0 ? 1 : zero) != 1) {
            return items;
        }
        ((ModelCreator) null).superHashCode();
        return items;
    }

    public final TextItem readTextItem(Parcel parcel) {
        // The Parcel constructor reads id and then text, in the same order writeToParcel writes
        // them. The item is built before the counter step, which only sets stateB to stateA +
        // 0x59.
        TextItem item = new TextItem(parcel);
        int seed = stateA;
        int doubled = (seed | 0x59) << 1;
        int negated = -(~seed & 0x59 | seed & ~0x59);
        int next = (doubled & negated) + (negated | doubled);
        stateB = next % 128;
        int parity = next % 2;
        return item;
    }

    public final TextItem[] newTextItemArray(int size) {
        int seed = stateB;
        int toggled = seed & ~0x4d | ~seed & 0x4d;
        int carry = -(-((seed & 0x4d) << 1));
        int next = (toggled & carry) + (carry | toggled);
        stateA = next % 128;
        int parity = next % 2;
        // A negative size makes the allocation throw NegativeArraySizeException, and zero gives an
        // empty array. Every slot starts as null.
        TextItem[] items = new TextItem[size];
        int after = stateB;
        int overlap = after & 0x27;
        int merged = -(-(after | 0x27));
        // Reduces to stateB + 0x27.
        int result = ((overlap | merged) << 1) - (merged ^ overlap);
        stateA = result % 128;
        if ((result % 2 != 0 ? 1 : 0) != 1) {
            return items;
        }
        ((ModelCreator) null).superHashCode();
        return items;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
