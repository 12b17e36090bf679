/*
 * Enumerates the tags a MyMessage can carry; there is one.
 */
package com.ixvivio.asiair.util.eventbus

enum class MessageTag {
    PreviewImageRefreshInUI,
}
