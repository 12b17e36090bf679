package com.ixvivio.community.vm

//删除记录
val deleteHistoryCallback = {}
