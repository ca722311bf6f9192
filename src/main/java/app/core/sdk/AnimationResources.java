package app.core.sdk;

/** Resource ids the code names, taken from the aapt-made R. */
public final class AnimationResources {
    private AnimationResources() {
    }
    /**
     * The field name matches the R name, so a resource rename must change both.
     */
    public static final int jet_8_camera_capture_flash = com.belvadex.R.anim.jet_8_camera_capture_flash;
}
