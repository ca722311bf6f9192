package com.talbedor.sdk.core.event;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Adapter that defines how to bind {@link com.talbedor.sdk.core.event.J8EventJson}
 * entities to SQLite statements for insertion.
 */
class EventInsertionAdapter extends EntityInsertionAdapter<J8EventJson> {

    EventInsertionAdapter(final EventDaoImpl db, final RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = db;
    }

    private final EventDaoImpl owner;

    @Override
    public String createQuery() {
        // An id of 0 is stored as NULL so SQLite assigns a new row id
        return "INSERT OR ABORT INTO `events`(`id`,`data`,`created_at`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final J8EventJson event) {
        // Binding order must match the column list in createQuery: id, data, created_at.
        statement.bindLong(1, event.getSequenceNumber());
        // A null payload is stored as SQL NULL rather than failing the bind.
        if (event.getData() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, event.getData());
        }
        statement.bindLong(3, event.getCreatedAt());
    }
}
