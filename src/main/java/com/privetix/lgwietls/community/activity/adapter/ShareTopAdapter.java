/*
 * Shows TitleBean tabs from item_share_top_layout and highlights the row whose position equals
 * select: its title and container get the selected state, and its icon switches from getIconNormal
 * to getIconSelected.
 */
package com.privetix.lgwietls.community.activity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;
import com.privetix.factory.data.TitleBean;
import com.privetix.lgwietls.R;

public class ShareTopAdapter extends QuikRecyclerAdapter<TitleBean> {

    private int select = 0;

    /**
     * Only stores the index, so rows change on the next redraw; -1 or an index past the end
     * highlights no row.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    public int getSelect(){
        return select;
    }

    public ShareTopAdapter() {
        super(R.layout.item_share_top_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleBean item) {
        TextView itemTitle = helper.getView(R.id.itemTitle);
        LinearLayout itemLL = helper.getView(R.id.itemLL);
        ImageView itemIv = helper.getView(R.id.itemIv);
        itemTitle.setText(item.getTitle());
        // indexOf returns the first equal element, so equal duplicates share the first one's
        // index; with the default select of 0 the first tab is highlighted.
        int index = getData().indexOf(item);
        if (index == select) {
            itemTitle.setSelected(true);
            itemLL.setSelected(true);
            itemIv.setImageResource(item.getIconSelected());
        } else {
            itemTitle.setSelected(false);
            itemLL.setSelected(false);
            itemIv.setImageResource(item.getIconNormal());
        }
    }

}
