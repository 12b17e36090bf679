package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.RequestCallBack

/**
 * A request sent as one task of a batch; it is kept in the batch's task list until the device
 * answers it.
 */
interface BatchTaskCallBack : RequestCallBack
