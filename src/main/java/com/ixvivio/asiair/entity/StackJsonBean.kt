package com.ixvivio.asiair.entity

/**
 * Stack实体
 */
data class StackJsonBean(
        /**
         * 状态
         */
        val typeCode: Int,
        /**
         * 是否关闭
         */
        val statusClose: Boolean,
        /**
         * 状态码
         */
        val value1: Int,
        /**
         * 状态码
         */
        val value2: Int,
        /**
         * 坐标点的横纵坐标
         */
        val ponintV1: CropBeanDetail? = null
)
