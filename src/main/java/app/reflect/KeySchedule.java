// Hidden-string decoder that is not restored: the project calls it to decode its hidden strings,
// and only the called signature is written here. Every call throws UnsupportedOperationException.
package app.reflect;

public final class KeySchedule {

    /**
     * No instances; the class holds only a static entry point.
     */
    private KeySchedule() {
    }

    public static int expand(int seed) {
        throw new UnsupportedOperationException("KeySchedule is a hidden-string decoder that is not restored");
    }
}
