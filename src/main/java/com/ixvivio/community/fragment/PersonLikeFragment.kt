/*
 * Declares two file-private argument keys, "param1" and "param2".
 */
package com.ixvivio.community.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
