package com.talbedor.sdk.core.event;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Room-style implementation of the events database, wiring the open helper, the invalidation
 * tracker and a lazily created DAO.
 */
public class J8Database_Impl extends J8Database {
    static int secondaryCounter = 1;
    static int primaryCounter = 0;
    /**
     * Volatile so the unlocked read in eventDao() sees a fully constructed DAO published by
     * another thread.
     */
    private volatile EventDao eventDao;

    /**
     * Exposes the protected callback list to the open delegate for its null check on creation.
     */
    static List createCallbacksToCheck(J8Database_Impl impl) {
        int i2 = primaryCounter + 51;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int i4 = secondaryCounter + 87;
        primaryCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 4 / 0;
        }
        return callbacks;
    }

    /**
     * Exposes the protected callback list to the open delegate for counting on creation.
     */
    static List createCallbacksToCount(J8Database_Impl impl) {
        int i2 = secondaryCounter + 5;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int i4 = primaryCounter + 67;
        secondaryCounter = i4 % 128;
        int i5 = i4 % 2;
        return callbacks;
    }

    /**
     * Exposes the protected callback list to the open delegate for running on creation.
     */
    static List createCallbacksToRun(J8Database_Impl impl) {
        int i2 = primaryCounter + 107;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int i4 = secondaryCounter + 29;
        primaryCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return callbacks;
        }
        Object obj = null;
        obj.hashCode();
        return callbacks;
    }

    /**
     * Exposes the protected callback list to the open delegate for its null check on opening.
     */
    static List openCallbacksToCheck(J8Database_Impl impl) {
        int i2 = secondaryCounter + 39;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int i4 = secondaryCounter + 77;
        primaryCounter = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return callbacks;
    }

    /**
     * Exposes the protected callback list to the open delegate for counting on opening.
     */
    static List openCallbacksToCount(J8Database_Impl impl) {
        int i2 = primaryCounter + 37;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int i4 = secondaryCounter + 57;
        primaryCounter = i4 % 128;
        int i5 = i4 % 2;
        return callbacks;
    }

    /**
     * Exposes the protected callback list to the open delegate for running on opening.
     */
    static List openCallbacksToRun(J8Database_Impl impl) {
        int i2 = primaryCounter + 35;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int i4 = secondaryCounter + 61;
        primaryCounter = i4 % 128;
        int i5 = i4 % 2;
        return callbacks;
    }

    @Override
    public EventDao eventDao() {
        // Double-checked locking: the fast path skips the monitor once the DAO exists, and the
        // second check under the lock keeps concurrent first callers from creating two instances.
        if (this.eventDao != null) {
            return eventDao;
        } else {
            synchronized(this) {
                if(eventDao == null) {
                    // The DAO keeps this database, so it must not be created before the instance
                    // can serve it.
                    eventDao = new EventDaoImpl(this);
                }
                return eventDao;
            }
        }
    }

    /**
     * Deletes every stored event (abstract in Room 2.2).
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `events`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Stores the opened database in the protected field of the base class.
     */
    static SupportSQLiteDatabase attachDatabase(J8Database_Impl impl, SupportSQLiteDatabase db) {
        int i2 = secondaryCounter + 69;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        // The field has to be set before the tracker setup and the open callbacks that follow in
        // the delegate, since they act on the attached database.
        impl.mDatabase = db;
        int i4 = secondaryCounter + 63;
        primaryCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return db;
        }
        int i5 = 12 / 0;
        return db;
    }

    /**
     * Runs the protected invalidation tracker setup of the base class.
     */
    static void initInvalidationTracker(J8Database_Impl impl, SupportSQLiteDatabase db) {
        int i2 = primaryCounter + 63;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            impl.internalInitInvalidationTracker(db);
            Object obj = null;
            obj.hashCode();
        } else {
            impl.internalInitInvalidationTracker(db);
        }
        int i3 = primaryCounter + 1;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    /**
     * Creates the invalidation tracker for the events table.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the events table is observed; a table added to the schema must also be named here
        // or its changes will not notify observers.
        InvalidationTracker tracker = new InvalidationTracker(this, "events");
        int i2 = primaryCounter + 77;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return tracker;

    }

    /**
     * Creates the open helper to access the database, using the context, database name
     * and open helper factory of the given configuration.
     *
     * @param config The configuration of the Room database.
     * @return A new open helper to create connections to the database.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 2 and the identity hash must match the hash the delegate writes into
        // room_master_table on creation; changing the schema without updating both makes
        // validation of existing databases fail.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new EventDbOpenDelegate(this, 2), "6b58a987abc9a217f52fec661bea92de", "375541676b9b5aa11e79e6fca3220efd");

        // The helper takes the context and database name from the configuration, so one
        // configuration always maps to one file.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);

        builder.name(config.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();

        // The configured factory builds the actual helper, which lets callers swap the underlying
        // SQLite implementation.
        SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(configuration);

        int i2 = secondaryCounter + 121;
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 87 / 0;
        }
        return helper;
    }
}
