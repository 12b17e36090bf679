// Stand-in for Tencent qcloud core (not served by any registry): credentials for the storage service.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
}
