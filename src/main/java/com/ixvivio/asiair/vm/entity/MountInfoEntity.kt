/*
 * Carries only a mount index, fixed at construction, with no observable state.
 */
package com.ixvivio.asiair.vm.entity

class MountInfoEntity(val index: Int)
