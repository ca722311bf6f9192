/*
 * Lets Dagger obtain an RxLocation. get pulls a Context from the injected provider and passes it
 * with the module to provideInstance, which calls provideRxLocation and rejects a null result.
 * Because nothing is cached, every get call yields a fresh RxLocation.
 */
package app.location2;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<RxLocation> {
    // Scrambling counters updated on every call
    private static int opState;
    private static int opFlag = 1;
    private final LocationModule module;
    private final Provider<Context> contextProvider;

    public LocationProviderFactory(LocationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RxLocation get() {
        return provideInstance(module, contextProvider.get());
    }

    /**
     * Static, so it needs only a module and a Context, not a factory. Preconditions.checkNotNull
     * throws a NullPointerException with the given message if the module returns null.
     */
    public static RxLocation provideInstance(LocationModule instance, Context context) {
        int flag = opFlag;
        int doubled = (flag ^ 0x2d | flag & 0x2d) << 1;
        int negatedXor = -(~flag & 0x2d | flag & ~0x2d);
        int sum = (doubled & negatedXor) + (negatedXor | doubled);
        opState = sum % 128;
        int parity = sum % 2;
        RxLocation rxLocation = instance.provideRxLocation(context);
        Preconditions.checkNotNull(rxLocation, "Cannot return null from a non-@Nullable @Provides method");
        int state = opState;
        int nextSum = (state & 0x21) + (state | 0x21);
        opFlag = nextSum % 128;
        int nextParity = nextSum % 2;
        return rxLocation;
    }
}
