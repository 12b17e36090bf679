/*
 * Pairs a row type with an optional PoiBean and spot entity, both initially null.
 */
package com.ixvivio.community.model.entity

class MpSearchTypesEntity(val type: Int) {
    var poiBean: PoiBean? = null

    var entity: MarkPointViewEntity? = null
}
