package app.catalog.api;

public final class TypeCodes {

    // Maps a content type name (case-insensitive) to its numeric code, or -1 if the name is unknown.
    public static int codeForType(final String name) {
        // Matching ignores case, so "asset" and "Asset" both give 201; a null name matches nothing
        // and falls through to -1.
        if ("ASSET".equalsIgnoreCase(name)) {
            return 201;
        }
        if ("COLLECTION".equalsIgnoreCase(name)) {
            return 202;
        }
        if ("CATEGORY".equalsIgnoreCase(name)) {
            return 203;
        }
        if ("TAG".equalsIgnoreCase(name)) {
            return 204;
        }
        if ("BRAND".equalsIgnoreCase(name)) {
            return 205;
        }
        // Callers must check for -1 before using the result as a code.
        return -1;
    }
}
