package com.talbedor.sdk.core.event;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Room database holding the {@code events} table.
 */
public abstract class J8Database extends RoomDatabase {
    private static int seed = 1;
    private static int state = 0;

    static {
        int i2 = (seed ^ 65) + ((seed & 65) << 1);
        state = i2 % 128;
        int i3 = i2 % 2;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Returns {@code EventDao} that handles events DB operations.
     *
     * @return An instance of {@code EventDao}.
     */
    public abstract EventDao eventDao();
}
