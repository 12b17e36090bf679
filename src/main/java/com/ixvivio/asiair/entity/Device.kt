package com.ixvivio.asiair.entity

data class Device(var name: String, var id: Int = -1, var isOpened: Boolean = false, var path: String = "", var isDslr: Boolean = false){
    override fun toString(): String {
        return name
    }

    /**
     * Replaces data-class equality: id, isOpened and isDslr are ignored, so a device whose id or
     * open state changes still matches itself.
     */
    override fun equals(other: Any?): Boolean {
        return other is Device && this.name == other.name && this.path == other.path
    }

    // Consistent with equals: only name and path identify a device
    override fun hashCode(): Int {
        return name.hashCode() * 31 + path.hashCode()
    }
}
