// Hidden-string decoder that is not restored: the project calls it to decode its hidden asset
// stream, and only the called signatures are written here. Every call throws
// UnsupportedOperationException.
package app.reflect;

import java.io.InputStream;

public final class CipherInputStream extends InputStream {

    public CipherInputStream(InputStream in, int skipBytes, byte[] key, int schedule) {
        throw new UnsupportedOperationException("CipherInputStream is a hidden-string decoder that is not restored");
    }

    /**
     * This is the only override, so the other InputStream read methods all go through it.
     */
    @Override
    public int read() {
        throw new UnsupportedOperationException("CipherInputStream is a hidden-string decoder that is not restored");
    }
}
