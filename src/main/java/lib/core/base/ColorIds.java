package lib.core.base;

/** Resource ids the code names, taken from the aapt-made R. */
public final class ColorIds {
    private ColorIds() {
    }
    /**
     * Read from R, so it always matches the packaged resource. Renaming the resource breaks
     * compilation here.
     */
    public static final int jet_8_divider_color = com.belvadex.R.color.jet_8_divider_color;
}
