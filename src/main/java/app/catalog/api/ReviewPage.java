/*
 * Parses a paginated JSON response whose data entries become CollectionItem objects. The
 * superclass constructor calls parseItem for each entry, and parseItem delegates to buildReview.
 * Unlike the sibling pages, the per-entry path also declares ParseException, so a bad entry can
 * abort construction with either exception. The static counters opState3 and opFlag3 are shared by
 * all instances.
 */
package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;

public final class ReviewPage extends PaginatedResponse<CollectionItem> {
    // Scrambling counters updated on every call
    private static int opState3;
    private static int opFlag3 = 1;

    public ReviewPage(String jsonString) throws JSONException, ParseException {
        super(jsonString);
    }

    @Override
    protected final CollectionItem parseItem(String jsonString) throws JSONException, ParseException {
        int state = opState3;
        int common = state & 5;
        int combined = state ^ 5 | common;
        int sum = (common & combined) + (combined | common);
        opFlag3 = sum % 128;
        CollectionItem item;
        if ((sum % 2 == 0 ? 1 : 0) != 0) {
            item = buildReview(jsonString);
            int trap = 84 / 0;
        } else {
            item = buildReview(jsonString);
        }
        int nextState = opState3;
        int nextSum = ((nextState ^ 0x2b | nextState & 0x2b) << 1) - ~-(~nextState & 0x2b | nextState & ~0x2b) - 1;
        opFlag3 = nextSum % 128;
        if ((nextSum % 2 == 0 ? 85 : 69) != 85) {
            return item;
        }
        int secondTrap = 99 / 0;
        return item;
    }

    /**
     * Creates the CollectionItem from one entry's JSON text, then sets opFlag3 from opState3;
     * neither counter is tied to the instance.
     */
    protected final CollectionItem buildReview(String jsonString) throws JSONException, ParseException {
        CollectionItem item = new CollectionItem(jsonString);
        int state = opState3;
        int common = state & 0x61;
        int combined = -(-(state | 0x61));
        int sum = (common ^ combined) + ((combined & common) << 1);
        opFlag3 = sum % 128;
        if ((sum % 2 == 0 ? 80 : 97) != 80) {
            return item;
        }
        int length = ((Object[]) null).length;
        return item;
    }
}
