package com.talbedor.sdk.core.event;

import java.util.List;

/**
 * Data Access Object (DAO) interface for managing persisted events.
 * Provides methods to insert, retrieve, and delete events from the database.
 */
public interface EventDao {

    /**
     * Inserts a new event into the database.
     *
     * @param event The event to insert.
     */
    void insert(J8EventJson event);

    /**
     * Retrieves stored events from the database.
     *
     * @return A list of stored events.
     */
    List<J8EventJson> getEvents();

    /**
     * Deletes events with the specified IDs.
     *
     * @param ids An array of event IDs to delete.
     */
    void deleteByIds(int[] ids);
}
