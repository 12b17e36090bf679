package com.ixvivio.asiair.entity

/**
 * A request ThirdService sends over the cellular network: its type ("verify", upload …), id, URL
 * and JSON body. status: 0 waiting, 1 sent, 2 succeeded, -1 failed.
 */
class ThirdEvent {
    var type: String? = null
    var eventId: String? = null
    var url: String? = null
    var json: String? = null
    var status: Int = 0
}
