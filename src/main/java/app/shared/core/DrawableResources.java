package app.shared.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class DrawableResources {
    private DrawableResources() {
    }
    /**
     * Reads the R field, so these follow whatever ids aapt assigns in each build.
     */
    public static final int ic_jets_symbol = com.belvadex.R.drawable.ic_jets_symbol;
    public static final int j8_ic_unavailable = com.belvadex.R.drawable.j8_ic_unavailable;
}
