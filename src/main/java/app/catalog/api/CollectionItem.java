/*
 * Wraps one collection entry parsed from JSON as a Product. The constructor reads each field from
 * the parsed object once, and the getters return those cached values. Each getter also updates the
 * class-wide counters stateA and stateB, which all instances share. Every update reduces to adding
 * a small constant to one counter and keeping the remainder modulo 128, so the stored values stay
 * within 0 to 127. The parity of the sum chooses between branches that return the same field.
 */
package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CollectionItem extends JSONObject implements Product {
    // Control-flow counters mixed on every call; their parity picks the branch taken.
    private static int stateA;
    private static int stateB;
    /**
     * Null when the JSON has no "assets" key or maps it to JSON null, so callers of getAssets must
     * allow for null.
     */
    private final AssetList assets;
      private final String coverPicture;
        private final String displayName;
          private final int id;
            private final int itemsCount;
              private final String name;
                /**
                 * Holds -1 when no "pivot" key is present; otherwise it holds the integer at
                 * pivot.order.
                 */
                private final int pivotOrder;
                  /**
                   * Defaults to false when the "rewardable" key is absent.
                   */
                  private final boolean rewardable;

    static {
        stateA = 0;
        stateB = 1;
    }

    public CollectionItem(String json) throws ParseException, JSONException {
        super(json);
        // getInt and getString throw JSONException when a key is missing or holds the wrong type,
        // so id, name, items_count and cover_picture are all required.
        this.id = this.getInt("id");
        this.name = this.getString("name");
        // displayName copies name, and getDescription returns it, so the description always equals
        // the name.
        this.displayName = this.name;
        this.itemsCount = this.getInt("items_count");
        this.coverPicture = this.getString("cover_picture");
        if (this.has("assets") && !this.isNull("assets")) {
            // The nested object is turned back into text so that AssetList can parse it through
            // its String constructor.
            this.assets = new AssetList(this.getJSONObject("assets").toString());
        } else {
            this.assets = null;
        }

        // Only the key's presence is checked, so a "pivot" key holding JSON null makes
        // getJSONObject throw.
        if (this.has("pivot")) {
            this.pivotOrder = this.getJSONObject("pivot").getInt("order");
        } else {
            this.pivotOrder = -1;
        }

        // As with pivot, a "rewardable" key that is present but not a boolean makes getBoolean
        // throw.
        if (this.has("rewardable")) {
            this.rewardable = this.getBoolean("rewardable");
        } else {
            this.rewardable = false;
        }

    }

    @Override
    public final String getDescription() {
        // Worked example from the initial counters (stateA 0, stateB 1): next is 82, so stateA
        // becomes 82. The mix below adds 0x7d (125), which gives 207 and sets stateB to 79. The
        // sum is odd, so the value is returned directly.
        int next = stateB + 81;
        stateA = next % 128;
        int parity = next % 2;
        String value = this.displayName;
        int after = stateA;
        int toggled = after & ~0x7d | ~after & 0x7d;
        int carry = (after & 0x7d) << 1;
        // ((t | c) << 1) - (c ^ t) equals t + c. Here t holds the bits in which after and 0x7d
        // differ and c the doubled shared bits, so t + c is after + 0x7d.
        int result = ((toggled | carry) << 1) - (carry ^ toggled);
        stateB = result % 128;
        if ((result % 2 == 0 ? 77 : 5) != 5) {
            int trap = 19 / 0;
        }
        return value;
    }

    @Override
    public final String getImageUrl() {
        // overlap + (seed ^ 0x1f | overlap) equals seed + 0x1f, and the second mix below adds
        // 0x77.
        int seed = stateB;
        int overlap = seed & 0x1f;
        int next = overlap + (seed ^ 0x1f | overlap);
        stateA = next % 128;
        if ((next % 2 != 0 ? 54 : 6) == 54) {
            ((CollectionItem) null).superHashCode();
        }
        int after = stateB;
        int toggled = after ^ 0x77;
        int carry = -(-((after & 0x77) << 1));
        int result = ((toggled | carry) << 1) - (carry ^ toggled);
        stateA = result % 128;
        int parity = result % 2;
        return null;
    }

    public final AssetList getAssets() {
        int seed = stateA;
        // shifted is seed + 0x28, and next subtracts 1 because x | -1 is -1, so stateB becomes
        // (stateA + 39) % 128.
        int shifted = ((seed | 0x28) << 1) - (seed ^ 0x28);
        int next = (shifted & ~0) + (shifted | 0xffffffff);
        stateB = next % 128;
        AssetList value;
        if ((next % 2 == 0 ? 96 : 71) != 71) {
            value = this.assets;
            int trap = 68 / 0;
        } else {
            value = this.assets;
        }
        int after = stateA;
        int common = after & 0x69;
        // merged is after | 0x69, and common plus merged is after + 0x69.
        int merged = -(-(after ^ 0x69 | common));
        int result = (common & merged) + (merged | common);
        stateB = result % 128;
        int parity = result % 2;
        return value;
    }

    public final Integer getItemsCount() {
        int seed = stateB;
        int overlap = seed & 7;
        int exclusive = (seed | 7) & ~overlap;
        int carry = -(-(overlap << 1));
        int next = ((exclusive | carry) << 1) - (exclusive ^ carry);
        stateA = next % 128;
        int parity = next % 2;
        // Autoboxes the stored int. The mixes before and after this line each add 7 to stateB.
        Integer value = this.itemsCount;
        int after = stateB;
        int result = (after & 7) + (after | 7);
        stateA = result % 128;
        int resultParity = result % 2;
        return value;
    }

    public final Boolean getRewardable() {
        // Equals stateB + 41, and the second mix adds 0x75. From stateB 1 the second sum is 118,
        // which is even, so the early return is taken.
        int next = stateB + 43 - 1 - 1;
        stateA = next % 128;
        int parity = next % 2;
        Boolean value = this.rewardable;
        int after = stateB;
        int toggled = after & ~0x75 | ~after & 0x75;
        int carry = (after & 0x75) << 1;
        int result = (toggled & carry) + (carry | toggled);
        stateA = result % 128;
        if ((result % 2 != 0 ? 1 : 0) != 1) {
            return value;
        }
        int trap = 10 / 0;
        return value;
    }

    @Override
    public final int getId() {
        int seed = stateB;
        int overlap = seed & 0xb;
        int merged = -(-(seed | 0xb));
        // Reduces to seed + 0x0b. The second mix, doubled plus negated, reduces to stateA + 0x5b.
        int next = ((overlap | merged) << 1) - (merged ^ overlap);
        stateA = next % 128;
        int parity = next % 2;
        int value = this.id;
        int after = stateA;
        int doubled = (after | 0x5b) << 1;
        int negated = -(~after & 0x5b | after & ~0x5b);
        int result = (doubled ^ negated) + ((negated & doubled) << 1);
        stateB = result % 128;
        if ((result % 2 == 0 ? 50 : 97) != 97) {
            int trap = 76 / 0;
        }
        return value;
    }

    @Override
    public final String getName() {
        int seed = stateB;
        int toggled = seed ^ 0x49;
        int carry = (seed & 0x49) << 1;
        // Reduces to stateB + 0x49. The second mix below is stateB + 0x0e - 1, that is stateB +
        // 13.
        int next = (toggled & carry) + (carry | toggled);
        stateA = next % 128;
        int parity = next % 2;
        String value = this.name;
        int after = stateB;
        int result = ((after | 0xe) << 1) - (after ^ 0xe) - 0 - 1;
        stateA = result % 128;
        if ((result % 2 == 0 ? 1 : 0) != 0) {
            return value;
        }
        ((CollectionItem) null).superHashCode();
        return value;
    }

    @Override
    public final String getUrl() {
        // Returns the cover_picture value. The two mixes add 81 and 119 to stateB.
        int next = stateB + 82 - 1;
        stateA = next % 128;
        String value;
        if ((next % 2 != 0 ? 86 : 9) != 9) {
            value = this.coverPicture;
            ((CollectionItem) null).superHashCode();
        } else {
            value = this.coverPicture;
        }
        int result = stateB + 120 - 1;
        stateA = result % 128;
        if ((result % 2 != 0 ? 30 : 24) != 24) {
            int trap = 51 / 0;
        }
        return value;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
