/*
 * Hands the COS SDK session credentials built from the temporary secret id, key and token plus the
 * validity window held in a server-issued OssModel.
 */
package com.ixvivio.asiair.activity

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.ixvivio.asiair.manager.ossBean.OssModel

class OssCredentialProvider(private var ossData: OssModel) : BasicLifecycleCredentialProvider() {
    /**
     * Reads ossData afresh on each call and makes no server request, so the SDK gets whatever that
     * model holds at that moment.
     */
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        // 使用服务端下发的临时密钥
        val tmpSecretId = ossData.credentials.tmpSecretId
        val tmpSecretKey = ossData.credentials.tmpSecretKey
        val sessionToken = ossData.credentials.token
        val expiredTime = ossData.expiredTime
        val startTime = ossData.startTime
        // Start and expiry times come from the model's top level rather than its credentials
        // object, and are passed after the token in that order.
        return SessionQCloudCredentials(
            tmpSecretId,
            tmpSecretKey,
            sessionToken,
            startTime,
            expiredTime
        )
    }
}
