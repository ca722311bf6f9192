/*
 * Stores, reads and deletes events in the Room-backed `events` table, whose columns are id, data
 * and created_at. Each insert goes through EventInsertionAdapter inside its own transaction.
 * getEvents returns at most 200 rows, oldest created_at first, and copies each row id into the
 * event's sequence number. deleteByIds matches on that same id column.
 */
package com.talbedor.sdk.core.event;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link EventDao} for managing event storage in a Room SQLite database.
 * <p>
 * Provides methods to insert, fetch, and delete {@link J8EventJson} entities.
 */
public class EventDaoImpl implements EventDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<J8EventJson> insertAdapter;

    public EventDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The adapter compiles and caches its insert statement against this same database.
        this.insertAdapter = new EventInsertionAdapter(this, roomDatabase);
    }

    /**
     * Inserts a single {@link J8EventJson} into the database.
     */
    @Override
    public void insert(J8EventJson event) {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
            insertAdapter.insert(event);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Retrieves up to 200 events from the database, ordered by creation time.
     */
    @Override
    public List<J8EventJson> getEvents() {
        final String sql = "SELECT * FROM events ORDER BY created_at ASC LIMIT 200";
        // The argument count is 0 because the query has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor cursor = database.query(statement);
        try {
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int dataIndex = cursor.getColumnIndexOrThrow("data");
            final int timestampIndex = cursor.getColumnIndexOrThrow("created_at");
            // getCount only presizes the list; rows are still read one by one.
            final List<J8EventJson> events = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final String data = cursor.getString(dataIndex);
                final long timestamp = cursor.getLong(timestampIndex);
                final J8EventJson event = new J8EventJson(data, timestamp);
                // The row id becomes the sequence number, which is the value deleteByIds matches
                // against.
                event.setSequenceNumber(cursor.getInt(idIndex));
                events.add(event);
            }
            return events;
        } finally {
            // Both run even when reading throws, so the cursor is closed and the query object
            // released.
            cursor.close();
            statement.release();
        }
    }

    /*
     * Deletes events from the database by their IDs.
     */
    @Override
    public void deleteByIds(int[] ids) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM events ");
        builder.append(" WHERE id IN (");
        // Writes one comma-separated placeholder per id, so three ids give "IN (?,?,?)".
        StringUtil.appendPlaceholders(builder, ids.length);
        builder.append(")");
        final String query = builder.toString();
        final SupportSQLiteStatement statement = database.compileStatement(query);

        // SQLite bind indexes start at 1
        int index = 1;
        for (int id : ids) {
            statement.bindLong(index, id);
            index++;
        }

        database.beginTransaction();
        try {
            // The delete commits only if it returns without throwing and setTransactionSuccessful
            // is reached.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
