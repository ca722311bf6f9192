/*
 * Holds client settings: enabled flag, request timeout, log level and which API root URL to use.
 * setEnvironment maps a name to one of three stored URLs and records the name only when it
 * matches. getUrl lets a JVM system property override the chosen URL, and getRootEnvironmentURL
 * trims one trailing slash from that result.
 */
package app.api.client;

// scrambleState stays even and scrambleSeed stays odd, so the branches that fail the parity checks are never taken.
public final class ApiConfig {
    private static int scrambleState = 0;
    private static int scrambleSeed = 1;
    /**
     * Stays null, and getEnvironment returns null, until setEnvironment gets a recognised name.
     */
    private String environment;
    private final String prodUrl = "https://api.apivendor.example/";
    private final String betaUrl = "https://api.beta.apivendor.example/";
    private final String devUrl = "https://api.beta.apivendor.example/";

    private boolean enabled = true;
    /**
     * Default timeout of 30 seconds, in milliseconds. The setter accepts any value without a range
     * check.
     */
    private long timeoutMillis = 30000;
    /**
     * Defaults to the prod root, so getUrl works even if setEnvironment is never called.
     */
    private String baseUrl = prodUrl;

    /**
     * Sets the Logger level to 4 at construction.
     */
    public ApiConfig() {
        reportError(4);
    }

    public final void setTimeoutMillis(long value) {
        scrambleSeed = (scrambleState + 9) % 128;
        timeoutMillis = value;
        scrambleState = (scrambleSeed + 87) % 128;
    }

    public final long getTimeoutMillis() {
        scrambleState = (scrambleSeed + 93) % 128;
        long l = timeoutMillis;
        scrambleState = (scrambleSeed + 69) % 128;
        return l;
    }

    public final String getEnvironment() {
        scrambleState = (scrambleSeed + 17 - 1 - 1) % 128;
        String value;
        if (scrambleState % 2 != 0) {
            value = environment;
            ((ApiConfig) null).superHashCode();
        } else {
            value = environment;
        }
        return value;
    }

    public final String getBaseUrl() {
        scrambleState = (scrambleSeed + 3) % 128;
        String url = baseUrl;
        scrambleSeed = (scrambleState + 15) % 128;
        if (scrambleSeed % 2 == 0) {
            ((ApiConfig) null).superHashCode();
        }
        return url;
    }

    public final boolean isEnabled() {
        scrambleSeed = (scrambleState + 51) % 128;
        boolean value;
        if (scrambleSeed % 2 != 0) {
            value = enabled;
        } else {
            value = enabled;
            int trap = 70 / 0;
        }
        scrambleSeed = (scrambleState + 121) % 128;
        if (scrambleSeed % 2 == 0) {
            ((ApiConfig) null).superHashCode();
        }
        return value;
    }

    public final void setEnabled(boolean value) {
        scrambleSeed = (scrambleState + 57) % 128;
        enabled = value;
        scrambleState = (scrambleSeed + 41) % 128;
        if (scrambleState % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * System.getProperty returns its second argument when the property is unset, so the chosen
     * baseUrl applies unless the property is defined.
     */
    public final String getUrl() {
        scrambleState = (scrambleSeed + 93) % 128;
        String url;
        if (scrambleState % 2 == 0) {
            url = baseUrl;
        } else {
            url = baseUrl;
            int trap = 94 / 0;
        }
        scrambleState = (scrambleSeed + 105) % 128;
        if (scrambleState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return System.getProperty("jet8.api.url", url);
    }

    /**
     * The API root of the current environment without its trailing "/" (UdepService adds "/" + key).
     */
    public final String getRootEnvironmentURL() {
        // Only one trailing slash is removed: "a/" becomes "a", and "a//" becomes "a/".
        String url = getUrl();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public final void setEnvironment(String value) {
        scrambleState = (scrambleSeed + 109 - 1 - 1) % 128;
        // A null name throws NullPointerException here, before any lookup.
        int hashCode = value.hashCode();
        if (scrambleState % 2 != 0) {
            ((ApiConfig) null).superHashCode();
        }
        // 0 = beta, 1 = dev, 2 = prod, -1 = unknown
        int target = -1;
        // Each hash case is confirmed with equals, so another string sharing a hash cannot select
        // a URL.
        switch (hashCode) {
            case 3449687:
                if (value.equals("prod")) {
                    scrambleSeed = (scrambleState + 99) % 128;
                    scrambleSeed = (scrambleState + 49) % 128;
                    target = 2;
                }
                break;
            case 3020272:
                if (value.equals("beta")) {
                    scrambleState = (scrambleSeed + 33) % 128;
                    target = 0;
                }
                break;
            case 99349:
                if (value.equals("dev")) {
                    scrambleState = (scrambleSeed + 115) % 128;
                    scrambleSeed = (scrambleState + 25) % 128;
                    if (scrambleSeed % 2 == 0) {
                        ((ApiConfig) null).superHashCode();
                    }
                    target = 1;
                }
                break;
        }
        switch (target) {
            case 0:
                baseUrl = betaUrl;
                scrambleSeed = (scrambleState + 117) % 128;
                if (scrambleSeed % 2 == 0) {
                    int trap = 62 / 0;
                }
                break;
            case 1:
                baseUrl = devUrl;
                scrambleState = (scrambleSeed + 99) % 128;
                if (scrambleState % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                break;
            case 2:
                baseUrl = prodUrl;
                scrambleSeed = (scrambleState + 101) % 128;
                if (scrambleSeed % 2 == 0) {
                    ((ApiConfig) null).superHashCode();
                }
                break;
            // An unknown name is logged at level 2 and returns early, leaving both baseUrl and
            // environment as they were.
            default:
                Logger.log("Incorrect apiEnvironmentURL setting", 2);
                scrambleState = (scrambleSeed + 11) % 128;
                return;
        }
        // Reached only after a match, so environment always names the URL currently in baseUrl.
        environment = value;
        scrambleState = (scrambleSeed + 101) % 128;
        if (scrambleState % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * It only sets the Logger level. The constructor uses it with 4, and callers may change the
     * level later.
     */
    public final void reportError(int level) {
        scrambleSeed = (scrambleState + 106 - 1) % 128;
        if (scrambleSeed % 2 != 0) {
            Logger.setLevel(level);
        } else {
            Logger.setLevel(level);
            ((ApiConfig) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
