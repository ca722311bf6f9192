/*
 * IOException that AuthInterceptor throws when a request lacks an X-Signature header.
 */
package app.network.auth;

import java.io.IOException;

public class MissingSignatureException extends IOException {
    public MissingSignatureException(String message) {
        super(message);
    }
}
