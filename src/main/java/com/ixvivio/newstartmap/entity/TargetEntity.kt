/*
 * Wraps an air target bean for data binding, with a selection flag and observable name, image and
 * type fields built lazily from the bean.
 */
package com.ixvivio.newstartmap.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.ixvivio.newstartmap.bean.AirTargetBean

class TargetEntity(val bean: AirTargetBean){
    /**
     * Starts false and is kept apart from the bean.
     */
    val select=ObservableBoolean(false)
    val name by lazy {
        ObservableField(bean.target_name)
    }
    val imageUrl by lazy {
        ObservableField(bean.target_original_img)
    }
    val imageType by lazy {
        ObservableField(bean.obj_type)
    }
}
