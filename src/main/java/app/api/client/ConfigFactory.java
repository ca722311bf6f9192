/*
 * Serves the module's ApiConfig to Dagger. get() goes through getConfig to the static
 * provideConfig and then to requireConfig, which asks the module and throws NullPointerException
 * if it returns null. Nothing is cached, so each call reads the module again.
 */
package app.api.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<ApiConfig> {
    // Opaque-predicate state, stepped on every call
    private static int lastState;
    private static int counter = 1;

    /**
     * The module whose getConfig supplies every value; set once in the constructor.
     */
    private final AppModule module;

    /**
     * Dagger's entry point; the result is whatever the module's getConfig returns at that moment.
     */
    @Override
    public final ApiConfig get() {

        int i = counter + 67;
        lastState = i % 128;
        int i2 = i % 2;
        ApiConfig config = getConfig();
        int i3 = counter + 107;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return config;
    }

    public ConfigFactory(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * Static creation helper matching the constructor; it does no work beyond building the
     * factory.
     */
    public static ConfigFactory create(AppModule appModule) {

        ConfigFactory configFactory = new ConfigFactory(appModule);
        int i = ((lastState + 59) - 1) + 0 - 1;
        counter = i % 128;
        int i2 = i % 2;
        return configFactory;
    }

    /**
     * Static path usable without a factory instance; it only forwards to requireConfig.
     */
    public static ApiConfig provideConfig(AppModule appModule) {

        int i = counter;
        int i2 = ((i & 9) | (i ^ 9)) << 1;
        int i3 = -(i ^ 9);
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        lastState = i4 % 128;
        int i5 = i4 % 2;
        ApiConfig requireConfig = requireConfig(appModule);
        int i6 = counter;
        int i7 = ((i6 | 15) & (~(i6 & 15))) + ((i6 & 15) << 1);
        lastState = i7 % 128;
        int i8 = i7 % 2;
        return requireConfig;
    }

    public static ApiConfig requireConfig(AppModule appModule) {
        int i = counter;
        int i2 = (i & 121) + (i | 121);
        lastState = i2 % 128;
        if ((i2 % 2 != 0 ? '6' : 'S') == 'S') {
            ApiConfig config = appModule.getConfig();
            // checkNotNull throws NullPointerException with this message when the module hands
            // back null.
            Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
            return config;
        }
        ApiConfig config2 = appModule.getConfig();
        Preconditions.checkNotNull(config2, "Cannot return null from a non-@Nullable @Provides method");
        ((ConfigFactory) null).superHashCode();
        return config2;
    }

    /**
     * Instance bridge from get() to the static provideConfig, passing the stored module.
     */
    public final ApiConfig getConfig() {
        int i = counter;
        int i2 = (i & 67) + (i | 67);
        lastState = i2 % 128;
        if ((i2 % 2 != 0 ? 'H' : '<') != '<') {
            ApiConfig provideConfig = provideConfig(this.module);
            int length = ((Object[]) null).length;
            return provideConfig;
        }
        return provideConfig(this.module);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
