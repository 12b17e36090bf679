/*
 * Holds one named control with a numeric value, type, text and optional item choices, all
 * nullable.
 */
package com.ixvivio.asiair.model.api.jsonbean

data class ControlValue(
    var name: String?,
    var value: Double?,
    var type: String?,
    var text: String?,
    var items: Array<String>?
)
