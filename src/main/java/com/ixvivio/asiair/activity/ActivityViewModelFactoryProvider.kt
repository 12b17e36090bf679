/*
 * Supplies a lambda returning an activity's default ViewModel provider factory.
 */
package com.ixvivio.asiair.activity

import androidx.activity.ComponentActivity

val ActivityViewModelFactoryProvider = { activity: ComponentActivity -> activity.defaultViewModelProviderFactory }
