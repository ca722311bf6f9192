/*
 * Parses a paginated JSON response into itself as a JSONObject and turns each element of its data
 * array into an item through the subclass hook parseItem. The field initializers read
 * current_page, last_page and total right after the JSONObject superclass has parsed the text, so
 * those three keys are required. The getters return stored values and also update two static
 * counters that every instance shares.
 */
package app.catalog.api;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PaginatedResponse<T> extends JSONObject {
    // Scrambling counters updated on every call
    private static int opState;
    private static int opFlag = 1;
    private final List<T> data;
    private final int currentPage = getInt("current_page");
    private int from;
    private final int lastPage = getInt("last_page");
    private String nextPageUrl;
    private String prevPageUrl;
    private int to;
    private final int total = getInt("total");

    /**
     * Called once per data element, in array order, from inside this constructor, before any
     * subclass constructor body runs, so implementations must not rely on subclass instance
     * fields.
     */
    protected abstract T parseItem(String str) throws JSONException, ParseException;

    public PaginatedResponse(String jsonString) throws JSONException, ParseException {
        super(jsonString);
        // Checking both has and isNull means an absent key or a JSON null leaves the field at 0 or
        // null instead of throwing.
        if (has("from") && !isNull("from")) {
            this.from = getInt("from");
        }
        if (has("to") && !isNull("to")) {
            this.to = getInt("to");
        }
        if (has("next_page_url") && !isNull("next_page_url")) {
            this.nextPageUrl = getString("next_page_url");
        }
        if (has("prev_page_url") && !isNull("prev_page_url")) {
            this.prevPageUrl = getString("prev_page_url");
        }
        List<T> data = new ArrayList<>();
        // A missing or non-array data key throws JSONException, so each response needs a data
        // array; an empty one gives an empty list.
        JSONArray jsonArray = getJSONArray("data");
        int i = 0;
        while (i < jsonArray.length()) {
            JSONObject itemJsonObject = jsonArray.getJSONObject(i);
            // Each element is turned back into text because parseItem takes a string; an element
            // that is not an object makes getJSONObject throw.
            data.add(parseItem(itemJsonObject.toString()));
            // advances i by one
            int shifted = (i ^ 0x11) - ~-(-((i & 0x11) << 1)) - 1;
            int masked = shifted | 0xfffffff0;
            i = (masked << 1) - (masked & ~(shifted & ~0xf));
        }
        this.data = data;
    }

    public int getCurrentPage() {
        int state = opState;
        int combined = state | 5;
        int doubled = combined << 1;
        int negated = -(~(state & 5) & combined);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        opFlag = sum % 128;
        int page;
        if ((sum % 2 == 0 ? 14 : 96) != 96) {
            page = this.currentPage;
            int length = ((Object[]) null).length;
        } else {
            page = this.currentPage;
        }
        int flag = opFlag;
        int next = (flag ^ 0x1c) + ((flag & 0x1c) << 1) - 1;
        opState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return page;
        }
        int trap = 60 / 0;
        return page;
    }

    /**
     * Returns the constructor's own ArrayList, not a copy, so callers that modify it change this
     * response's items.
     */
    public List<T> getItems() {
        int flag = opFlag;
        int common = flag & 0x55;
        int combined = flag ^ 0x55 | common;
        int sum = ((common | combined) << 1) - (combined ^ common);
        opState = sum % 128;
        int parity = sum % 2;
        List<T> data = this.data;
        int nextFlag = opFlag;
        int nextCommon = nextFlag & 0x29;
        int xor = (nextFlag | 0x29) & ~nextCommon;
        int carry = -(-(nextCommon << 1));
        int nextSum = (xor & carry) + (xor | carry);
        opState = nextSum % 128;
        int nextParity = nextSum % 2;
        return data;
    }

    public int getLastPage() {
        int state = opState;
        int sum = ((state | 0x22) << 1) - (state ^ 0x22);
        int next = ~sum + ((sum & ~0) << 1);
        opFlag = next % 128;
        int parity = next % 2;
        int page = this.lastPage;
        int flag = opFlag;
        int xor = flag ^ 0x49;
        int doubled = (flag & 0x49 | xor) << 1;
        int negated = -xor;
        int nextSum = (doubled ^ negated) + ((doubled & negated) << 1);
        opState = nextSum % 128;
        int nextParity = nextSum % 2;
        return page;
    }
}
