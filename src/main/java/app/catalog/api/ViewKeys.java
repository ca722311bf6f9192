package app.catalog.api;

public final class ViewKeys {

    // Path segment of the view endpoint for a view id; empty for unknown ids.
    static String viewName(final int viewId) {
        switch (viewId) {
            case 301:
                return "featured";
            case 302:
                return "search";
            default:
                // An empty result still builds a request path; no exception is raised.
                return "";
        }
    }
}
