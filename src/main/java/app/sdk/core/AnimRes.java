package app.sdk.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class AnimRes {
    private AnimRes() {
    }
    /**
     * Animation resource ids; each name must match its entry in R.
     */
    public static final int jet_8_enter_from_left = com.belvadex.R.anim.jet_8_enter_from_left;
    public static final int jet_8_enter_from_right = com.belvadex.R.anim.jet_8_enter_from_right;
    public static final int jet_8_exit_to_left = com.belvadex.R.anim.jet_8_exit_to_left;
    public static final int jet_8_exit_to_right = com.belvadex.R.anim.jet_8_exit_to_right;
}
