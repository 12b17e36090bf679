/*
 * Supplies a lambda returning the ViewModel store owned by an activity.
 */
package com.ixvivio.asiair.activity

import androidx.activity.ComponentActivity

val ActivityViewModelStoreProvider = { activity:ComponentActivity-> activity.viewModelStore }
