/*
 * Extends BaseViewModel with a private weak reference to the owning activity.
 */
package com.ixvivio.newstartmap.base

import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

abstract class BaseAcViewModel(private val ac: WeakReference<BaseActivity<ViewDataBinding>>) :
    BaseViewModel()
