/*
 * Groups a user, a dialog and its list entry into one value, and all three start as null.
 */
package com.ixvivio.community.model.entity

import com.ixvivio.community.model.api.entity.jsonapi.DialogType
import com.ixvivio.community.model.api.entity.jsonapi.UserType

data  class UserDialogType (var userModle:UserType?=null, var dialog: DialogType?=null, var item: DialogEntity?=null)
