/*
 * Base for dialog fragments that inflate their layout once and keep that view for reuse when the
 * fragment's view is recreated. onCreateView inflates getRootViewId() only while mRootView is
 * null, calling initRootView right after inflating and initViewData after getArgs, while getArgs
 * runs on every call. onDestroyView detaches the cached view from its parent so it can be returned
 * again, and disposes the CompositeDisposable that subclasses fill through addToCompositeDis.
 * getWH reports a width of getScale() times the screen width and keeps the window's current
 * height.
 */
package com.privetix.lgwietls.view.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.privetix.common.common.widget.dialog.BaseDialogFragment;
import com.privetix.common.utils.LGWToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialogView extends BaseDialogFragment {

    protected View mRootView;
    /**
     * Disposed in onDestroyView; RxJava's CompositeDisposable disposes anything added after that
     * at once, so subscriptions added later through addToCompositeDis do not run.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addToCompositeDis(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    protected abstract int getRootViewId();

    protected void initRootView(Bundle savedInstanceState) {
    }

    protected void getArgs() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViewData must run only once per inflated view, but getArgs runs on every call so
        // arguments are read again when the cached view is reused.
        boolean mIsFirst = false;
        //使用mRootView来解决fragment的复用问题
        //mRootView如果为null,则表明是第一次创建Fragment
        if (mRootView == null) {
            mIsFirst = true;
            // attachToRoot is false because the fragment adds the returned view to its container
            // itself.
            mRootView = LayoutInflater.from(getActivity()).inflate(getRootViewId(), container, false);
            initRootView(savedInstanceState);
        }
        getArgs();
        if (mIsFirst) {
            initViewData();
        }

        return mRootView;
    }

    protected void initViewData() {
    }

    protected double getScale() {
        // With a 1080 px wide screen, getWH gives a width of (int)(1080 * 0.8) = 864 px.
        return 0.8;
    }

    protected void toastShort(String msg) {
        LGWToastUtils.showShort(msg);
    }

    protected void toastShort(int msg) {
        LGWToastUtils.showShort(msg);
    }

    @Override
    protected int[] getWH() {

        return new int[]{(int) (ScreenUtils.getScreenWidth() * getScale()),//宽度按getScale()比例占屏幕
                getDialog().getWindow().getAttributes().height//高度沿用窗口当前高度
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //将mRootView从父布局中移除，以便复用
        if (mRootView != null) {
            // A view can have only one parent, so without this removal the next onCreateView would
            // return a view the new container cannot add.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }
}
