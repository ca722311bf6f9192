/*
 * Parses a paginated JSON response whose data entries become ThemeItem objects. The inherited
 * constructor walks the data array and calls parseItem once per entry, and parseItem delegates to
 * buildItem. Both methods also rewrite the static counters opFlag2 and opState2, so every ItemPage
 * instance shares that state.
 */
package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;

public final class ItemPage extends PaginatedResponse<ThemeItem> {
    // Scrambling counters updated on every call
    private static int opFlag2;
    private static int opState2 = 1;

    public ItemPage(String jsonString) throws JSONException, ParseException {
        super(jsonString);
    }

    @Override
    protected final ThemeItem parseItem(String jsonString) throws JSONException {
        int state = opState2;
        int xor = state & ~0x79 | ~state & 0x79;
        int carry = -(-((state & 0x79) << 1));
        int sum = (xor & carry) + (carry | xor);
        opFlag2 = sum % 128;
        ThemeItem item;
        if ((sum % 2 != 0 ? 1 : 0) != 1) {
            item = buildItem(jsonString);
        } else {
            item = buildItem(jsonString);
            int trap = 42 / 0;
        }
        return item;
    }

    /**
     * Builds one ThemeItem from a single entry's JSON text; a JSONException from the ThemeItem
     * constructor propagates and aborts the whole page parse.
     */
    protected final ThemeItem buildItem(String jsonString) throws JSONException {
        ThemeItem item = new ThemeItem(jsonString);
        int flag = opFlag2;
        int sum = (flag & 0x60) + (flag | 0x60);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        opState2 = next % 128;
        int parity = next % 2;
        return item;
    }
}
