/*
 * Parses a paginated JSON response whose data entries become Banner objects, whatever the class
 * name suggests. The superclass constructor calls parseItem once per entry, which delegates to
 * buildOrder. Both methods update the static counters opState4 and opFlag4, which all OrderPage
 * instances share.
 */
package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;

public final class OrderPage extends PaginatedResponse<Banner> {
    // Scrambling counters updated on every call
    private static int opState4;
    private static int opFlag4 = 1;

    public OrderPage(String jsonString) throws JSONException, ParseException {
        super(jsonString);
    }

    @Override
    protected final Banner parseItem(String jsonString) throws JSONException {
        int state = opState4;
        int sum = (state & 0x3d) - ~(state | 0x3d) - 1;
        opFlag4 = sum % 128;
        Banner banner;
        if ((sum % 2 == 0 ? 46 : 90) != 46) {
            banner = buildOrder(jsonString);
        } else {
            banner = buildOrder(jsonString);
            ((OrderPage) null).superHashCode();
        }
        int next = opFlag4 + 84 - 1;
        opState4 = next % 128;
        if ((next % 2 != 0 ? 3 : 17) != 3) {
            return banner;
        }
        int trap = 8 / 0;
        return banner;
    }

    /**
     * Builds one Banner from an entry's JSON text; a JSONException from the Banner constructor
     * ends the page parse with no partial result.
     */
    protected final Banner buildOrder(String jsonString) throws JSONException {
        Banner banner = new Banner(jsonString);
        int flag = opFlag4;
        int sum = (flag & 0x21) + (flag | 0x21);
        opState4 = sum % 128;
        int parity = sum % 2;
        return banner;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
