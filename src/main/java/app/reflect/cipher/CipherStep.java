// Hidden-string decoder that is not restored: the project calls it to decode its hidden strings,
// and only the called signature is written here. Every call throws UnsupportedOperationException.
package app.reflect.cipher;

public final class CipherStep {

    /**
     * No instances; the class holds only a static entry point.
     */
    private CipherStep() {
    }

    public static void mixKeys(char[] key, char[] salt, int index) {
        throw new UnsupportedOperationException("CipherStep is a hidden-string decoder that is not restored");
    }
}
