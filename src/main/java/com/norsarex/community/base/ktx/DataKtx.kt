/*
 * Rebuilds a data class through its primary constructor, filling each parameter from the
 * same-named property and recursing where the declared parameter type is a data class; other
 * values are reused and non-data receivers returned as-is.
 */
package com.norsarex.community.base.ktx

import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

fun <T : Any> T.deepCopyV1(): T {
    if (!this::class.isData)
        return this
    return with(this::class.primaryConstructor!!) {
        callBy(this.parameters.map { p ->
            p to this@deepCopyV1::class.memberProperties.first { it.name == p.name }
                .getter.call(this@deepCopyV1).let { v ->
                    if (p.type.classifier.let { it is KClass<*> && it.isData }) v?.deepCopyV1() else v
                }
        }.toMap())
    }
}
