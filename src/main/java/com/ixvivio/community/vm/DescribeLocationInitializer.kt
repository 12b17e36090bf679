/*
 * Every invocation yields a distinct ObservableField<String> initialised to an empty string.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

private object DescribeLocationInitializer : Function0<ObservableField<String>> {
    override fun invoke(): ObservableField<String> = ObservableField("")
}
