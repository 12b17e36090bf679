/*
 * Declares two file-private string constants under the given JVM class name.
 */
@file:JvmName("DelAccountSubFragmentKt")

package com.ixvivio.community.fragment.delacc

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
