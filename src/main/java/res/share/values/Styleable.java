/*
 * Re-exports the J8IconifiedButton styleable array and the indexes of its three attributes.
 */
package res.share.values;

/** Resource ids the code names, taken from the aapt-made R. */
public final class Styleable {
    private Styleable() {
    }
    /**
     * The index constants below point into this array when a TypedArray is read with it.
     */
    public static final int[] J8IconifiedButton = com.belvadex.R.styleable.J8IconifiedButton;
    public static final int J8IconifiedButton_j8_iconBackground = com.belvadex.R.styleable.J8IconifiedButton_j8_iconBackground;
    public static final int J8IconifiedButton_j8_iconTint = com.belvadex.R.styleable.J8IconifiedButton_j8_iconTint;
    public static final int J8IconifiedButton_j8_iconSrc = com.belvadex.R.styleable.J8IconifiedButton_j8_iconSrc;
}
