/*
 * Guiding link state: the mount's name and numeric value, and the guide camera's path and name.
 */
package com.ixvivio.asiair.model.api.entity

class GuideConnected {
    class CameraBean {
        var path = ""
        var name = ""
    }

    var mount_name: String? = null
    var mount: Int? = null
    var camera: CameraBean? = null
}
