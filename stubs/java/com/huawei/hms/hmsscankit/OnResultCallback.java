// Stand-in for HMS Scan Kit (not served by any registry): receives the codes a scan found.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
