/*
 * Exposes view-model lookup as a no-argument function bound to one fragment, so callers can defer
 * creating the model until first use.
 */
package com.ixvivio.community.nextpage

import androidx.lifecycle.ViewModelProvider
import com.ixvivio.community.vm.TodayHighlightNewVM

/**
 * Lazily creates the fragment's TodayHighlightNewVM through its own factory.
 */
 internal class TodayHighlightNewVmInit(private val fragment:TodayHighlightNewFragment) : () -> TodayHighlightNewVM
 {
    // The provider keeps models in the fragment's vmStore, so repeated calls return the same
    // instance and the factory runs only when none exists.
    override fun invoke() = ViewModelProvider(fragment.vmStore, TodayHighlightNewVMFactory(fragment)).get(TodayHighlightNewVM::class.java)
 }
