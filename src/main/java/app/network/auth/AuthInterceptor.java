package app.network.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails requests immediately when the required X-Signature header is absent.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain.request().header("X-Signature") == null) {
            throw new MissingSignatureException("Empty X-Signature");
        }
        return chain.proceed(chain.request());
    }
}
