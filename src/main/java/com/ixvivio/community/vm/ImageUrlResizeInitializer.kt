/*
 * Every invocation yields a separate ObservableField<String> whose initial value is empty.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

private object ImageUrlResizeInitializer : Function0<ObservableField<String>> {
    override fun invoke(): ObservableField<String> = ObservableField("")
}
