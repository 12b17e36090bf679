// Stand-in for HMS tasks (not served by any registry): told when a task ends, either way.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
