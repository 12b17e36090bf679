package com.ixvivio.newstartmap.base

import androidx.databinding.ViewDataBinding

/**
 * Holds a strong reference to the fragment, unlike BaseAcViewModel's weak one.
 */
open class BaseFgViewModel constructor(private val fg: BaseFragment<ViewDataBinding>) :
    BaseViewModel()
