/*
 * Collects RxJava subscriptions in one lazily created CompositeDisposable so they can all be
 * cancelled at once; null disposables are skipped.
 */
package com.ixvivio.community.presentation.basep;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理 Disposable
 */
public class RxDisposableHelper {
    public CompositeDisposable compositeDisposable;

    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * 解绑订阅事件
     */
    public void dispose() {
        if (compositeDisposable != null) {
            // clear() disposes the current entries but leaves the container open, so later
            // addDisposable calls still work.
            compositeDisposable.clear();
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            getCompositeDisposable().add(disposable);
        }
    }
}
