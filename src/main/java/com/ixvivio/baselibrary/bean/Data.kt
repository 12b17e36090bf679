package com.ixvivio.baselibrary.bean

/**
 * An event posted on HermesEventBus: a key (a ConsParam name) and its value as text.
 */
data class Data(
    val key: String,
    val value: String
)
