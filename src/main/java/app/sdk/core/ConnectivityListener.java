/*
 * Holds the styleable data of a toolbar attribute set, copied from R.styleable: one array of
 * attribute ids and the index constants that point into it.
 */
package app.sdk.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class ConnectivityListener {
    private ConnectivityListener() {
    }
    /**
     * The field shares the array object with R. Pass it to obtainStyledAttributes to read these
     * attributes from a layout.
     */
    public static final int[] J8ShareScreenToolbar = com.belvadex.R.styleable.J8ShareScreenToolbar;
    /**
     * These ints are positions in the TypedArray that obtainStyledAttributes returns, not
     * attribute ids. For example, read the title with getString at this index.
     */
    public static final int J8ShareScreenToolbar_j8_title = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_title;
    public static final int J8ShareScreenToolbar_j8_progressionButtonVisible = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_progressionButtonVisible;
    public static final int J8ShareScreenToolbar_j8_progressionButtonStyle = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_progressionButtonStyle;
    public static final int J8ShareScreenToolbar_j8_progressionButtonBackground = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_progressionButtonBackground;
    public static final int J8ShareScreenToolbar_j8_progressionButtonTint = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_progressionButtonTint;
    public static final int J8ShareScreenToolbar_j8_progressionButtonEnabled = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_progressionButtonEnabled;
    public static final int J8ShareScreenToolbar_j8_backButtonVisible = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_backButtonVisible;
    public static final int J8ShareScreenToolbar_j8_backButtonTint = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_backButtonTint;
    /**
     * The indices follow the order of the array above, so every one must come from the same R as
     * the array.
     */
    public static final int J8ShareScreenToolbar_j8_backButtonEnabled = com.belvadex.R.styleable.J8ShareScreenToolbar_j8_backButtonEnabled;
}
