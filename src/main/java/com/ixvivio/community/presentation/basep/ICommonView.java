/*
 * Extends the base view with feedback a presenter can trigger: toasts, cancelable or uncancelable
 * loading dialogs, and empty, loading or error state views.
 */
package com.ixvivio.community.presentation.basep;

public interface ICommonView extends IBaseView {
    void showToastMessage(String toast);

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void showLoadingDialog(String msg, boolean touch);

    void showEmptyView();

    void showLoadingView();

    void showErrorView();

    void dismissStateView();

    void dismissLoadingDialog();

    void showUnCancelableLoadingDialog(String msg);
}
