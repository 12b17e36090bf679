// Stand-in for Tencent qcloud core (not served by any registry): supplies credentials.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials();
}
