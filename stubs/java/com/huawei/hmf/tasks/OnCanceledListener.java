// Stand-in for HMS tasks (not served by any registry): told when a task is cancelled.
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
