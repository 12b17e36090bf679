/*
 * Versions V1 to V3, each exposing its number as an Int from 1 to 3.
 */
package com.ixvivio.asiair.model.api.entity

enum class PiEncryptVersion(val version: Int) {
    V1(1),

    V2(2),

    V3(3)
}
