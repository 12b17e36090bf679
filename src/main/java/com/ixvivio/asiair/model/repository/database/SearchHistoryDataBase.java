/*
 * Declares the Room database that holds the ObjectSearchRecord entity at schema version 1 and
 * exposes it as a lazily built, process-wide instance stored under the name search_history.
 */
package com.ixvivio.asiair.model.repository.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ObjectSearchRecord.class}, version = 1, exportSchema = false)
public abstract class SearchHistoryDataBase extends RoomDatabase {

    private static SearchHistoryDataBase mSearchHistoryDataBase;

    // Double-checked locking builds the database once; after that, the context passed in by any
    // later caller is ignored.
    public static SearchHistoryDataBase getInstance(final Context context) {
        if (mSearchHistoryDataBase == null) {
            synchronized (SearchHistoryDataBase.class) {
                if (mSearchHistoryDataBase == null) {
                    mSearchHistoryDataBase = Room.databaseBuilder(context, SearchHistoryDataBase.class, "search_history").build();
                }
            }
        }
        return mSearchHistoryDataBase;
    }

    public abstract ObjectSearchRecordDao searchRecordDao();

}
