/*
 * Marks an item of the shared work lists that ItemShare keeps.
 */
package com.ixvivio.community.model.entity

interface IBase
