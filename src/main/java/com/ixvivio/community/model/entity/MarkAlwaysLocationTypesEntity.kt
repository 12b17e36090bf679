/*
 * One row of the usual-places list: type 1 is a stargazing spot (its view model in entity), type 2
 * a plain place. poiBean is the place record the row was made from.
 */
package com.ixvivio.community.model.entity

import com.ixvivio.community.model.api.entity.jsonapi.LocationType

class MarkAlwaysLocationTypesEntity(var type: Int) {
    var poiBean: LocationType? = null
    var entity: MarkPointViewEntity? = null
}
