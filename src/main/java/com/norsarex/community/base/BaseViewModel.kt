/*
 * Empty ViewModel base that adds nothing to the androidx ViewModel.
 */
package com.norsarex.community.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

}
