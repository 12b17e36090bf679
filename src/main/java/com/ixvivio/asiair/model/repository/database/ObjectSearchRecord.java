/*
 * A Room entity for the ObjectSearchHistory table that pairs a searched name with a timestamp;
 * nothing else is stored per row.
 */
package com.ixvivio.asiair.model.repository.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One searched object name and when it was last searched (ms since the epoch).
 */
@Entity(tableName = "ObjectSearchHistory")
public class ObjectSearchRecord {
    /**
     * The name is the primary key, so each name has at most one row; whether inserting a repeat
     * fails or replaces depends on the insert's conflict strategy.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "SearchName")
    private String searchName;

    @ColumnInfo(name = "SearchTime")
    private long searchTime;

    public ObjectSearchRecord(@NonNull String searchName, long searchTime) {
        this.searchName = searchName;
        this.searchTime = searchTime;
    }

    @NonNull
    public String getSearchName() {
        return searchName;
    }

    public long getSearchTime() {
        return searchTime;
    }
}
