/*
 * Holds observable state for one file entry, each field created on first access: state starts at
 * -1, process, width and height at 0, and name, size and path as empty strings.
 */
package com.ixvivio.asiair.vm.filetop

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class FileTopEntity {
    val state by lazy {
        ObservableInt(-1)
    }
    val process by lazy {
        ObservableInt(0)
    }
    val nameStr by lazy {
        ObservableField<String>("")
    }
    val size by lazy {
        ObservableField<String>("")
    }
    val width by lazy {
        ObservableInt(0)
    }
    val height by lazy {
        ObservableInt(0)
    }
    val path by lazy {
        ObservableField<String>("")
    }
}
