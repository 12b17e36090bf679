/*
 * Award data whose name map stays private behind zName.
 */
package com.norsarex.community.data

import java.util.HashMap

data class ContestAwardData(
    private val name: HashMap<String, String>,
    val backgroundColor: List<String>
)
{

    /**
     * Recomputed through getLanguageValue on every read, not stored.
     */
    val zName:String
        get() = name.getLanguageValue()

}
