/*
 * Room data access for the b_mark table, with every read and bulk delete scoped by a source value.
 * The three paged reads return PagingSource objects that Room invalidates when the table changes.
 * The lookups by sid or keyId return plain lists as blocking calls.
 */
package com.ixvivio.community.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MarkPointDao {

    /**
     * With no ASC or DESC, SQLite sorts ascending, so rows come oldest updateTime first.
     */
    @Query("SELECT * from b_mark order by updateTime  ")
    fun allMarkPointHisDesc(): PagingSource<Int, MarkPointData>

    @Query("SELECT * from b_mark WHERE source = :source order by updateTime  ")
    fun allMarkPointHisDesc(source: Int): PagingSource<Int, MarkPointData>

    /**
     * The limit caps the whole result the pager can reach, not the size of each page.
     */
    @Query("SELECT * from b_mark WHERE source = :source order by updateTime limit :limmit")
    fun allMarkPointHisDescLimmit(limmit: Int, source: Int): PagingSource<Int, MarkPointData>

    /**
     * ABORT makes a conflicting id fail the insert, and Room runs list inserts in one transaction,
     * so none of the list is kept.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(cheeses: List<MarkPointData>)

    /**
     * Matches by primary key id and returns the number of rows changed, 0 if none matched.
     */
    @Update
    fun update(cheese: MarkPointData): Int

    @Query("SELECT * from b_mark WHERE source = :source AND sid = :sid AND type = :type  ")
    fun getBySId(sid: String?, type: Int, source: Int): List<MarkPointData>

    @Query("SELECT * from b_mark WHERE source = :source AND keyId = :keyid AND type = :type  ")
    fun getByKeyId(keyid: String, type: Int, source: Int): List<MarkPointData>

    @Query("Delete from b_mark WHERE source = :source ")
    fun deleteAll(source: Int)

    @Delete
    fun delete(cheese: MarkPointData)

    /**
     * REPLACE deletes any row with the same id before inserting; a null id lets SQLite assign a
     * new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cheese: MarkPointData)
}
