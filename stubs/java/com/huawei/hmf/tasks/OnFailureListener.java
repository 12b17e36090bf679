// Stand-in for HMS tasks (not served by any registry): receives the error of a failed task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
