/*
 * Defines how the Room open helper sets up and checks the database that holds queued events. On
 * creation it makes the events table and Room's master table, then runs the registered creation
 * callbacks. On opening it attaches the database to J8Database_Impl, starts its invalidation
 * tracker and runs the opening callbacks, reaching the database's protected state through that
 * class's static accessors. It can also drop the events table and validate its schema against the
 * expected column layout.
 */
package com.talbedor.sdk.core.event;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * A wrapper class of {RoomOpenHelper.Delegate}, which is executed on creation, opening or upgrade of the database.
 */

class EventDbOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Both counters are static, so all instances and calls share one pair; each update takes a
     * non-negative sum modulo 128, keeping the values in 0..127.
     */
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    final J8Database_Impl database;

    /**
     * The version goes to the base delegate; J8Database_Impl.createOpenHelper passes 2.
     */
    EventDbOpenDelegate(J8Database_Impl impl, int schemeVer) {
        super(schemeVer);
        this.database = impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        int i2 = secondaryCounter + 75;
        primaryCounter = i2 % 128;
        if ((i2 % 2 == 0 ? '\'' : '.') != '.') {
            // IF NOT EXISTS lets this run on a database that already has the table; AUTOINCREMENT
            // stops the ids of deleted events from being reused.
            db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `created_at` INTEGER NOT NULL)");
            // Row 42 stores the identity hash, and INSERT OR REPLACE overwrites any earlier value;
            // the same hash string is given to RoomOpenHelper in createOpenHelper, so the two must
            // stay identical.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6b58a987abc9a217f52fec661bea92de\")");
        } else {
            db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `created_at` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6b58a987abc9a217f52fec661bea92de\")");
            int i3 = 34 / 0;
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        int i2 = secondaryCounter + 89;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        // Only the events table is dropped; room_master_table and its hash row stay in place.
        db.execSQL("DROP TABLE IF EXISTS `events`");
        int i4 = secondaryCounter + 111;
        primaryCounter = i4 % 128;
        if ((i4 % 2 == 0 ? '8' : '?') == '8') {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    /**
     * Runs the database callbacks after the tables have been created.
     */
    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        int i2 = (primaryCounter + 52) - 1;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        // Creation callbacks run only when the database has a callback list, in list order, each
        // receiving the freshly created database.
        if (J8Database_Impl.createCallbacksToCheck(this.database) != null) {
            int i4 = primaryCounter + 27;
            secondaryCounter = i4 % 128;
            // The count is read once before the loop, so the loop runs over the size the list had
            // at that point.
            int size = J8Database_Impl.createCallbacksToCount(this.database).size();
            int i5 = 0;
            while (i5 < size) {
                int i7 = primaryCounter + 101;
                secondaryCounter = i7 % 128;
                int i8 = i7 % 2;
                ((RoomDatabase.Callback) J8Database_Impl.createCallbacksToRun(this.database).get(i5)).onCreate(db);
                i5++;
                int i11 = secondaryCounter + 31;
                primaryCounter = i11 % 128;
                int i12 = i11 % 2;
            }

        }
        int i13 = primaryCounter + 27;
        secondaryCounter = i13 % 128;
        if ((i13 % 2 == 0 ? ')' : 21) == 21) {
            return;
        }
        int i14 = 11 / 0;
    }

    /**
     * Attaches the opened database and runs the database callbacks on opening.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        int i1 = secondaryCounter + 103;
        primaryCounter = i1 % 128;
        List callbacks = null;
        if ((i1 % 2 != 0 ? '+' : '*') != '*') {
            // The database is attached and the invalidation tracker is set up before any opening
            // callback runs, so callbacks see a database that is already in place.
            J8Database_Impl.attachDatabase(this.database, db);
            J8Database_Impl.initInvalidationTracker(this.database, db);
            callbacks = J8Database_Impl.openCallbacksToCheck(this.database);
            Object obj = null;
            obj.hashCode();
        } else {
            J8Database_Impl.attachDatabase(this.database, db);
            J8Database_Impl.initInvalidationTracker(this.database, db);
            callbacks = J8Database_Impl.openCallbacksToCheck(this.database);
        }
        // A missing callback list skips the loop; otherwise each callback receives the opened
        // database.
        if (callbacks != null) {
            int size = J8Database_Impl.openCallbacksToCount(this.database).size();
            int i2 = primaryCounter + 65;
            secondaryCounter = i2 % 128;
            int i3 = i2 % 2;
            int i5 = 0;
            while (i5 < size) {
                int i7 = secondaryCounter + 23;
                primaryCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    ((RoomDatabase.Callback) J8Database_Impl.openCallbacksToRun(this.database).get(i5)).onOpen(db);
                    i5 += 82;
                } else {
                    ((RoomDatabase.Callback) J8Database_Impl.openCallbacksToRun(this.database).get(i5)).onOpen(db);
                    i5++;
                }
                int i8 = primaryCounter + 15;
                secondaryCounter = i8 % 128;
                if (i8 % 2 == 0) {
                    int i9 = 92 / 0;
                }
            }
        }
        int i10 = secondaryCounter + 91;
        primaryCounter = i10 % 128;
        if ((i10 % 2 == 0 ? ',' : 31) == 31) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Checks that the events table matches the expected schema.
     *
     * @param db The opened database.
     */

    @Override
    protected void validateMigration(SupportSQLiteDatabase db) {
        // The expected columns repeat the CREATE TABLE statement: id is the primary key (position
        // 1), data and created_at are not primary keys (0), and all three are NOT NULL.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        hashMap.put("data", new TableInfo.Column("data", "TEXT", true, 0));
        hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0));
        // The table has no foreign keys or indices, so both sets stay empty and the found table
        // must have none either.
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
        TableInfo expected = new TableInfo("events", hashMap, hashSet, hashSet2);
        // Reads the schema actually on disk; equals compares name, columns, foreign keys and
        // indices.
        TableInfo found = TableInfo.read(db, "events");


        if (expected.equals(found)) {
            int i2 = (secondaryCounter + 26) - 1;
            primaryCounter = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        // The message prints both schemas, so a mismatch such as a missing created_at column shows
        // up directly in the exception text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Migration didn't properly handle events(com.talbedor.sdk.core.event.J8EventJson).\n Expected:\n");
        stringBuilder.append(expected);
        stringBuilder.append("\n Found:\n");
        stringBuilder.append(found);
        throw new IllegalStateException(stringBuilder.toString());
    }

}
