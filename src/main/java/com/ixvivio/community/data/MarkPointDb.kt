/*
 * Holds one Room database for the b_mark entity at a time, tied to a user id. get opens a file
 * named after the user id on the first call, and reopens when a different id is passed. The
 * instance records its id in lastUserId so later calls can compare. The builder always uses the
 * application instance, while the onCreate callback uses the passed context.
 */
package com.ixvivio.community.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixvivio.community.AppApplication

@Database(entities = [MarkPointData::class], version = 1)
abstract class MarkPointDb : RoomDatabase() {
    companion object {
        private var instance: MarkPointDb? = null

        // Each user has an own database file; switching users closes the old one.
        @Synchronized
        fun get(context: Context,userId: String): MarkPointDb {
            if (instance == null) {
                instance = Room.databaseBuilder(AppApplication.getInstance(), MarkPointDb::class.java, "CheeseDatabase_"+userId)
                    .addCallback(object : RoomDatabase.Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            fillInDb(context.applicationContext)
                        }
                    })
                    .build().apply { lastUserId=userId }
            }else{
                // The comparison is against the id stored on the instance: a call with "b" after
                // "a" closes the "a" database and builds "CheeseDatabase_b", while a repeat "a"
                // returns the cached one.
                if (instance?.lastUserId!=userId){
                    instance?.close()
                    instance = Room.databaseBuilder(AppApplication.getInstance(), MarkPointDb::class.java, "CheeseDatabase_"+userId)
                        .addCallback(object : RoomDatabase.Callback() {
                            override fun onCreate(db: SupportSQLiteDatabase) {
                                fillInDb(context.applicationContext)
                            }
                        })
                        .build().apply { lastUserId=userId }
                }
            }
            // Not null here, because both branches keep or assign an instance, and @Synchronized
            // stops concurrent callers from racing the check.
            return instance!!
        }

        private fun fillInDb(context: Context) {}
    }
    abstract fun markPointDao(): MarkPointDao
    /**
     * Set right after build, so get always compares against the id this instance was opened for.
     */
    var lastUserId:String?=null
}
