/*
 * Groups one map item's fields; every property is nullable and mutable, so instances can be filled
 * piecemeal.
 */
package com.ixvivio.newstartmap.bean

/**
 * Data-class equality compares all fifteen properties, including nested coordinates and the
 * search_names list.
 */
data class MapBean(
    var Distance: String?, var Is_stop_slide: Boolean?, var Magnitude: Float?, var Visibility: String?, var equatorial_coordinates: EquatorialCoordinates?,
    var fov_center_equatorial_coordinates: EquatorialCoordinates?, var horizon_coordinates: HorizonCoordinates?,
    var search_icontype: String?, var search_name: String?, var search_names: List<String>?, var selection: Boolean?, var select_x: Float?,
    var select_y: Float?, var type: String?, var name: String?
)
