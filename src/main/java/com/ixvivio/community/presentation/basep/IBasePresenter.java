/*
 * Presenter contract bound to one view type: view attach and detach, cancelling API requests, and
 * lifecycle callbacks.
 */
package com.ixvivio.community.presentation.basep;

public interface IBasePresenter<V extends IBaseView> {
    void attachView(V view);

    void detachView();

    void disposeAllApiRequest();

    void onDestroy();

    void onStart();

    void onResume();

    void onStop();

    void onPause();
}
