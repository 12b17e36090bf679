/*
 * Pairs a type code string with a PoiBean as an event object.
 */
package com.ixvivio.community.model.entity

class CreateMapEvent(val typeCode:String,val poiBean: PoiBean) {
}
