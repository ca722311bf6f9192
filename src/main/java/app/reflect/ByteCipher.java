// Hidden-string decoder that is not restored: the project calls it to decode its hidden strings,
// and only the called signature is written here. Every call throws UnsupportedOperationException.
package app.reflect;

public final class ByteCipher {

    /**
     * No instances; the class holds only a static entry point.
     */
    private ByteCipher() {
    }

    public static void scramble(byte[] key, byte keyByte, long keyLong) {
        throw new UnsupportedOperationException("ByteCipher is a hidden-string decoder that is not restored");
    }
}
