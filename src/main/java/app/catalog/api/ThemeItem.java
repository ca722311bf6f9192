/*
 * Wraps one theme entry parsed from JSON as a Product, reading id, name, background_color,
 * tint_color and icon once as the object is built. getDescription and getName both return the
 * name, and getUrl returns the icon value. The methods update class-wide counters shared by all
 * instances. Each step reduces to adding a constant to one counter modulo 128, and the parity
 * chooses between branches that return the same field.
 */
package app.catalog.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeItem extends JSONObject implements Product {
    // Control-flow counters mixed on every call; their parity picks the branch taken.
    private static int stateA;
    private static int stateB;
    /**
     * Field initializers run after super(json) has parsed the text, so these lookups see the
     * parsed keys. A missing key throws JSONException out of the constructor.
     */
    private final int id = this.getInt("id");
    private final String name = this.getString("name");
    private final String backgroundColor = this.getString("background_color");
    private final String tintColor = this.getString("tint_color");
    private final String icon = this.getString("icon");

    static {
        stateA = 0;
        stateB = 1;
    }

    public ThemeItem(String json) throws JSONException {
        // Does nothing more than parse the text; every field is filled by its initializer once
        // this call returns.
        super(json);
    }

    @Override
    public final String getDescription() {
        int seed = stateA;
        // ~-x is x - 1, so next reduces to stateA + 0x3d, and the second mix adds 0x6b.
        int next = ((seed ^ 0x3d | seed & 0x3d) << 1) - ~-(~seed & 0x3d | seed & ~0x3d) - 1;
        stateB = next % 128;
        int parity = next % 2;
        // The description is the theme name, the same value getName returns.
        String value = this.name;
        int after = stateA;
        int overlap = after & 0x6b;
        int result = overlap + (after ^ 0x6b | overlap);
        stateB = result % 128;
        if ((result % 2 == 0 ? 0 : 1) != 1) {
            int trap = 74 / 0;
        }
        return value;
    }

    @Override
    public final String getImageUrl() {
        int seed = stateB;
        int toggled = seed & ~0x11 | ~seed & 0x11;
        int carry = (seed & 0x11) << 1;
        // Reduces to stateB + 0x11.
        int next = (toggled ^ carry) + ((carry & toggled) << 1);
        stateA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public final String getBackgroundColor() {
        int seed = stateB;
        int overlap = seed & 0x23;
        int exclusive = (seed | 0x23) & ~overlap;
        int carry = overlap << 1;
        // exclusive is seed ^ 0x23 and carry is the doubled shared bits, so next is seed + 0x23.
        // The second mix adds 0x29.
        int next = (exclusive & carry) + (exclusive | carry);
        stateA = next % 128;
        int parity = next % 2;
        String value = this.backgroundColor;
        int after = stateA;
        int common = after & 0x29;
        int merged = -(-(after ^ 0x29 | common));
        int result = (common & merged) + (merged | common);
        stateB = result % 128;
        if ((result % 2 != 0 ? 5 : 2) != 5) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public final String getTintColor() {
        int seed = stateA;
        int overlap = seed & 0x65;
        // Subtracting ~(overlap << 1) and then 1 adds overlap << 1, so next is stateA + 0x65. The
        // second mix adds 0x59.
        int next = ((seed | 0x65) & ~overlap) - ~(overlap << 1) - 1;
        stateB = next % 128;
        int parity = next % 2;
        String value = this.tintColor;
        int after = stateA;
        int doubled = (after ^ 0x59 | after & 0x59) << 1;
        int negated = -(~after & 0x59 | after & ~0x59);
        int result = (doubled & negated) + (negated | doubled);
        stateB = result % 128;
        if ((result % 2 == 0 ? 79 : 33) != 79) {
            return value;
        }
        ((ThemeItem) null).superHashCode();
        return value;
    }

    @Override
    public final int getId() {
        int seed = stateB;
        int doubled = (seed ^ 0x31 | seed & 0x31) << 1;
        int negated = -(~seed & 0x31 | seed & ~0x31);
        // Reduces to stateB + 0x31.
        int next = (doubled & negated) + (negated | doubled);
        stateA = next % 128;
        int value;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            value = this.id;
        } else {
            value = this.id;
            int length = ((Object[]) null).length;
        }
        return value;
    }

    @Override
    public final String getName() {
        int seed = stateB;
        int toggled = seed ^ 0x3b;
        int carry = -(-((seed & 0x3b) << 1));
        // Reduces to stateB + 0x3b, and the second mix adds 0x73.
        int next = ((toggled | carry) << 1) - (carry ^ toggled);
        stateA = next % 128;
        String value;
        if ((next % 2 != 0 ? 66 : 17) != 66) {
            value = this.name;
        } else {
            value = this.name;
            int length = ((Object[]) null).length;
        }
        int after = stateB;
        int mixed = after & ~0x73 | ~after & 0x73;
        int shifted = (after & 0x73) << 1;
        int result = (mixed & shifted) + (shifted | mixed);
        stateA = result % 128;
        int parity = result % 2;
        return value;
    }

    @Override
    public final String getUrl() {
        int seed = stateB;
        int overlap = seed & 0x13;
        int merged = seed | 0x13;
        // Reduces to stateB + 0x13.
        int next = ((overlap | merged) << 1) - (merged ^ overlap);
        stateA = next % 128;
        int parity = next % 2;
        // A theme's URL is its icon value.
        String value = this.icon;
        int bumped = stateB + 12;
        // ~bumped + 2 * bumped equals bumped - 1, so stateA becomes (stateB + 11) % 128.
        int result = ~bumped + ((bumped & ~0) << 1);
        stateA = result % 128;
        int resultParity = result % 2;
        return value;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
