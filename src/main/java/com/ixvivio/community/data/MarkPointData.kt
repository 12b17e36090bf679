/*
 * One row of b_mark; a null id on insert lets SQLite assign one, and both timestamps default to
 * the current time in whole seconds.
 */
package com.ixvivio.community.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "b_mark")
data class MarkPointData(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val sid: Long? = null,
    val type: Int,
    val source: Int,
    var name: String? = null,
    var keyId: String? = null,
    var contextJson: String,
    var createtime: Long = System.currentTimeMillis() / 1000,
    var updateTime: Long = System.currentTimeMillis() / 1000
)
