/*
 * Supplies a new observable string, starting empty, on each invocation.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

private object DescribeLocationFactory : Function0<ObservableField<String>> {
    override fun invoke() = ObservableField("")
}
