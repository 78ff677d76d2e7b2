/*
 * Declares the MVP contracts. A presenter has start and destroy. A view receives its presenter and
 * shows loading and error states. A list view also exposes its paging adapter.
 */
package com.privetix.common.factory.presenter;

import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;

public interface BaseContract {
    interface Presenter {
        void start();
        void destroy(); // 销毁
    }

    interface View<T extends Presenter> {
        void setPresenter(T presenter);
        void showLoading();
        void showLoading(String msg);
        void showLoading(boolean ok);
        void hideLoading();
        void showError(int str);
    }

    interface RecyclerView<T extends BaseContract.Presenter,ViewMode> extends BaseContract.View<T> {
        QuikRecyclerAdapter<ViewMode> getRecyclerAdapter();
        void onAdapterDataChanged();
    }
}
