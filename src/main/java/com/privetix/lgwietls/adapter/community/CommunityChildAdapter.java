/*
 * Binds each community article to a row showing its title, its category, and one line that joins
 * the creation time with the read count. LoadMoreModule lets the list take the library's load-more
 * paging.
 */
package com.privetix.lgwietls.adapter.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.community.CommunityBean;
import com.privetix.lgwietls.R;

import org.jetbrains.annotations.NotNull;

/**
 * Community article rows: title, category, and time with the read count.
 */
public class CommunityChildAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> implements LoadMoreModule {

    public CommunityChildAdapter() {
        super(R.layout.item_community_child_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommunityBean data) {
        holder.setText(R.id.communityTitle, data.getTitle());
        holder.setText(R.id.communityCat, data.getCatName());
        // The time is shown as given. For example, a view count of 25 gives "<time>  |  25阅读".
        holder.setText(R.id.communityDes, data.getCreateTime() + "  |  " + data.getViewCount() + "阅读");
    }
}
