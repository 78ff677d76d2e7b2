/*
 * Base adapter for paged lists built on BaseQuickAdapter's load-more module. setReplaceData
 * replaces the list on page 1 and appends on later pages. It then ends or completes load-more by
 * comparing each page's size with the first page's size.
 */
package com.privetix.common.common.widget.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 支持加载更多的列表适配器
 */
public abstract class QuikRecyclerAdapter<DATA> extends BaseQuickAdapter<DATA, BaseViewHolder> implements LoadMoreModule {
    /**
     * Size of the page-1 result, taken as the size of a full page; it stays 0 until page 1
     * arrives.
     */
    private int pageSize;

    public QuikRecyclerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId, null);
    }

    public void setReplaceData(List<DATA> data, int page) {
        // Re-enabled on every call, so a list whose loading had ended can page again when page 1
        // is loaded anew.
        getLoadMoreModule().setEnableLoadMore(true);
        // Pages are numbered from 1, and any other value appends.
        if (page == 1) {
            pageSize = data.size();
            setList(data);
        } else {
            addData(data);
        }
        // Item count is compared to the page size stored on page 1. Example: a short final page
        // ends loading more.
        if (data.size() < pageSize) {
            getLoadMoreModule().loadMoreEnd();
        } else {
            getLoadMoreModule().loadMoreComplete();
        }
    }
}
