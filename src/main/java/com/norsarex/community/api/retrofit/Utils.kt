/*
 * Builds ParameterizedType values by hand, so a generic type such as a list of a given element can
 * be described at runtime, where reflection offers no public constructor for one.
 */
package com.norsarex.community.api.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object Utils {
    class ParameterizedTypeImpl(
        private val ownerType: Type?,
        private val rawType: Type,
        vararg typeArguments: Type
    ) : ParameterizedType {
        /**
         * Cloned so that later changes to the caller's array can't alter this type;
         * getActualTypeArguments returns a fresh copy for the same reason.
         */
        private val typeArguments: Array<out Type> = typeArguments.clone()

        override fun getActualTypeArguments(): Array<Type> = arrayOf(*typeArguments)

        override fun getRawType(): Type = rawType

        override fun getOwnerType(): Type? = ownerType

        /**
         * Equal to any ParameterizedType with the same raw type, owner and arguments, whatever its
         * implementing class.
         */
        override fun equals(other: Any?): Boolean =
            other is ParameterizedType && rawType == other.rawType && ownerType == other.ownerType &&
                typeArguments.contentEquals(other.actualTypeArguments)

        override fun hashCode(): Int = typeArguments.contentHashCode() xor rawType.hashCode()

        override fun toString(): String =
            rawType.typeName + typeArguments.joinToString(", ", "<", ">") { it.typeName }
    }
}
