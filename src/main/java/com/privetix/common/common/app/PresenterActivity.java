/*
 * Activity base for the presenter view contract. It calls initPresenter during initBefore and
 * destroys the presenter in onDestroy. A single loading dialog is created on first use and shown;
 * hiding clears the field before dismissing, so the next show builds a new dialog.
 */
package com.privetix.common.common.app;

import com.privetix.common.common.widget.ProgressDialog;
import com.privetix.common.factory.presenter.BaseContract;

public abstract class PresenterActivity<Presenter extends BaseContract.Presenter>
        extends Activity implements BaseContract.View<Presenter>{

    protected Presenter mPresenter;
    protected ProgressDialog mLoadingDialog;

    @Override
    protected void initBefore() {
        super.initBefore();
        // The returned presenter is discarded here; mPresenter is filled only through
        // setPresenter.
        initPresenter();
    }

    protected abstract Presenter initPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A presenter that was never set through setPresenter is not destroyed.
        if (mPresenter != null){
            mPresenter.destroy();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null){
            mLoadingDialog = new ProgressDialog(this,true);
        }
        mLoadingDialog.showProgressDialog();
    }

    @Override
    public void showLoading(String msg) {
        if (mLoadingDialog == null){
            mLoadingDialog = new ProgressDialog(this,true);
            mLoadingDialog.setTip(msg);
        }
        mLoadingDialog.showProgressDialog();
    }

    @Override
    public void showLoading(boolean isCancel) {
        if (mLoadingDialog == null){
            // The cancel flag likewise applies only on creation, so an existing dialog keeps its
            // original setting.
            mLoadingDialog = new ProgressDialog(this,isCancel);
        }
        mLoadingDialog.showProgressDialog();
    }


    protected void hideLoadingDialog(){
        // The field is cleared before dismissing, so a show call made during dismissal builds a
        // fresh dialog.
        ProgressDialog dialog = mLoadingDialog;
        if (dialog != null){
            mLoadingDialog = null;
            dialog.dismissProgressDialog();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(int str) {
        // Errors only close the loading dialog here; no message is shown.
        hideLoadingDialog();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

}
