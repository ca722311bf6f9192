// Hidden-string decoder that is not restored: the project calls it to decode its hidden strings,
// and only the called signature is written here. Every call throws UnsupportedOperationException.
package app.reflect;

public final class BlockCipher {

    /**
     * No instances; the class holds only a static entry point.
     */
    private BlockCipher() {
    }

    public static void process(char[] block, int[] key, boolean decrypt) {
        throw new UnsupportedOperationException("BlockCipher is a hidden-string decoder that is not restored");
    }
}
