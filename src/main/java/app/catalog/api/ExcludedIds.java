package app.catalog.api;

import java.util.ArrayList;

// Attribute ids that are left out of the base attribute list; each one gets its own variant of that list instead.
class ExcludedIds extends ArrayList<Integer> {
    /**
     * Order of insertion decides nothing; only membership is tested.
     */
    ExcludedIds() {
        add(309);
        add(310);
    }
}
