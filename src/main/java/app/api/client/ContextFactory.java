/*
 * Supplies the application context to Dagger from the module. get() calls getContext, which passes
 * the stored module to the static provideContext. That method calls requireContext, which asks the
 * module for its application context and throws NullPointerException on null. The factory holds no
 * context itself, so each call asks the module again.
 */
package app.api.client;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    // Opaque-predicate state, stepped on every call
    private static int lastState;
    private static int counter = 1;

    /**
     * Source of every context this factory returns; fixed at construction.
     */
    private final AppModule module;

    /**
     * Instance bridge used by get(); all the work happens in the static helpers.
     */
    public final Context getContext() {

        int i = counter;
        int i2 = (i & 100) + (i | 100) - 1;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        Context provideContext = provideContext(this.module);
        int i4 = lastState;
        int i5 = i4 & 67;
        int i6 = ((i4 | 67) & (~i5)) + (i5 << 1);
        counter = i6 % 128;
        int i7 = i6 % 2;
        return provideContext;
    }

    /**
     * The other factories in this package take a Provider<Context>, and this get() is what such a
     * provider would call on each resolution.
     */
    @Override
    public final Context get() {

        int i = counter + 77;
        lastState = i % 128;
        int i2 = i % 2;
        Context context = getContext();
        int i3 = lastState;
        int i4 = i3 & 45;
        int i5 = i4 + ((i3 ^ 45) | i4);
        counter = i5 % 128;
        if ((i5 % 2 == 0 ? '\'' : ')') != '\'') {
            return context;
        }
        int i6 = 61 / 0;
        return context;
    }

    public ContextFactory(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * Builds a factory around the module; the module is not touched until get().
     */
    public static ContextFactory create(AppModule appModule) {

        ContextFactory contextFactory = new ContextFactory(appModule);
        int i = lastState + 23;
        counter = i % 128;
        if ((i % 2 == 0 ? (char) 15 : ' ') != 15) {
            return contextFactory;
        }
        int length = ((Object[]) null).length;
        return contextFactory;
    }

    /**
     * Static entry that forwards to requireContext, for callers without a factory instance.
     */
    public static Context provideContext(AppModule appModule) {

        int i = counter;
        int i2 = (i ^ 97) + ((97 & i) << 1);
        lastState = i2 % 128;
        if ((i2 % 2 == 0 ? 'X' : 'P') == 'X') {
            return requireContext(appModule);
        }
        Context requireContext = requireContext(appModule);
        ((ContextFactory) null).superHashCode();
        return requireContext;
    }

    public static Context requireContext(AppModule appModule) {
        int i = (counter + 108) - 1;
        lastState = i % 128;
        if ((i % 2 != 0 ? '-' : '9') != '9') {
            Context appContext = appModule.getAppContext();
            // A null application context is rejected here with NullPointerException rather than
            // passed on to the injected objects.
            Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
            int length = ((Object[]) null).length;
            return appContext;
        }
        Context appContext2 = appModule.getAppContext();
        Preconditions.checkNotNull(appContext2, "Cannot return null from a non-@Nullable @Provides method");
        int i2 = counter;
        int i3 = ((i2 ^ 39) + ((i2 & 39) << 1)) % 128;
        lastState = i3;
        if ((i3 % 2 == 0 ? 'R' : 'A') == 'A') {
            int i4 = 68 / 0;
        }
        return appContext2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
