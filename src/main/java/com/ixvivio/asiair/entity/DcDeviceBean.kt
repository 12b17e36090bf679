/*
 * Holds an index and name plus an ObservableInt pick index, so bound views see its changes.
 */
package com.ixvivio.asiair.entity

import androidx.databinding.ObservableInt

data class DcDeviceBean(var index: Int, var name: String, var devicePickIndex:ObservableInt)
