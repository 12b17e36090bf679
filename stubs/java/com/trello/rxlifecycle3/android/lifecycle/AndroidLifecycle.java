// Stand-in for AndroidLifecycle under the package name some files import (not in the served rxlifecycle 3.1.0): hands out the served com.trello.lifecycle2.android.lifecycle.AndroidLifecycle provider.
package com.trello.rxlifecycle3.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.LifecycleProvider;

public final class AndroidLifecycle {
    private AndroidLifecycle() {
    }

    public static LifecycleProvider<Lifecycle.Event> createLifecycleProvider(LifecycleOwner owner) {
        return com.trello.lifecycle2.android.lifecycle.AndroidLifecycle.createLifecycleProvider(owner);
    }
}
