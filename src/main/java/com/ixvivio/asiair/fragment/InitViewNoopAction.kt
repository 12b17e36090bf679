/*
 * An action that does nothing, for callers that need a no-argument callback.
 */
package com.ixvivio.asiair.fragment

val InitViewNoopAction: () -> Unit = {
}
