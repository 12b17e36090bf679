/*
 * One connected camera, identified by name, path and numeric id; dslr stays null until set.
 */
package com.ixvivio.asiair.model.api.entity

class ConnectedCameras {
    var dslr: Boolean? = null
    var name = ""
    var path = ""
    var id = 0
}
