/*
 * Names the colour schemes that GalleryTheme maps to gallery bundles.
 */
package com.ixvivio.photoszwo

enum class Theme {
    APP,
    DEFAULT,
    BLUE,
    BLACK,
    PINK
}
