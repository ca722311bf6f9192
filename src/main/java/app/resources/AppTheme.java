package app.resources;

/** Resource ids the code names, taken from the aapt-made R. */
public final class AppTheme {
    private AppTheme() {
    }
    /**
     * These are style ids, applied to a Context as themes; names must match R.
     */
    public static final int J8Theme_Marketplace = com.belvadex.R.style.J8Theme_Marketplace;
    public static final int J8Theme = com.belvadex.R.style.J8Theme;
}
