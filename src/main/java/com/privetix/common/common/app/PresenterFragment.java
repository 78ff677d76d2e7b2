/*
 * Fragment version of the presenter view base. It calls initPresenter on every attach and destroys
 * the presenter in onDestroy. Loading dialogs are built against the host activity on first use.
 * Hiding clears the field first, so the next show creates a new dialog.
 */
package com.privetix.common.common.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.privetix.common.common.widget.ProgressDialog;
import com.privetix.common.factory.presenter.BaseContract;
import com.privetix.common.utils.LogUtil;

public abstract class PresenterFragment<Presenter extends BaseContract.Presenter>
        extends Fragment implements BaseContract.View<Presenter>{

    protected Presenter mPresenter;
    protected ProgressDialog mLoadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The return value is not kept; mPresenter is set only when setPresenter is called.
        initPresenter();
        LogUtil.logI(getClass().getSimpleName(),"onAttach:");
    }

    protected abstract Presenter initPresenter();

    @Override
    public void showLoading(String msg) {
        // The message argument is not applied to the dialog, so it shows its default tip.
        if (mLoadingDialog == null){
            mLoadingDialog = new ProgressDialog(getActivity(),true);
        }
        mLoadingDialog.showProgressDialog();
    }

    @Override
    public void showError(int str) {

    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null){
            mLoadingDialog = new ProgressDialog(getActivity(),true);
        }
        mLoadingDialog.showProgressDialog();
    }


    @Override
    public void showLoading(boolean isShowCancel) {
        if (mLoadingDialog == null){
            // The cancel flag only matters when the dialog is first created.
            mLoadingDialog = new ProgressDialog(getActivity(),isShowCancel);
        }
        mLoadingDialog.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        // The field is cleared before dismissing, matching the activity base, so a dismissed
        // dialog is never shown again.
        ProgressDialog dialog = mLoadingDialog;
        if (dialog != null){
            mLoadingDialog = null;
            dialog.dismissProgressDialog();
        }
    }

    @Override
    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a presenter registered through setPresenter is destroyed.
        if (mPresenter != null){
            mPresenter.destroy();
        }
    }
}
