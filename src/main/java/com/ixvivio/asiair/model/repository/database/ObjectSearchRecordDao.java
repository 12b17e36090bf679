/*
 * Room access contract for search history: insert replaces an existing row with the same key,
 * history lists rows newest SearchTime first up to a limit, and clear deletes every row.
 */
package com.ixvivio.asiair.model.repository.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ObjectSearchRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ObjectSearchRecord objectSearchRecord);

    @Query("delete from ObjectSearchHistory")
    void clear();

    @Query("Select * from ObjectSearchHistory order by SearchTime desc limit :limit")
    List<ObjectSearchRecord> getHistory(int limit);

    @Query("Select * from ObjectSearchHistory")
    List<ObjectSearchRecord> getAll();
}
