package com.privetix.common.factory.presenter;

/**
 * Presenter bound to one view. The view gets this presenter through setPresenter as soon as it is
 * built, and destroy lets go of the view, after which getView returns null.
 */
public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter {

    private T mView;

    @SuppressWarnings("unchecked")
    public BasePresenter(T view) {
        mView = view;
        if (view != null) {
            view.setPresenter(this);
        }
    }

    protected T getView() {
        return mView;
    }

    @Override
    public void start() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroy() {
        T view = mView;
        mView = null;
        if (view != null) {
            view.setPresenter(null);
        }
    }
}
