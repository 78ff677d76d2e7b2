/*
 * Binds each ScoreBean to an item_dialog_cate_layout row, showing its score text and marking the
 * score view selected when the bean is selected.
 */
package com.privetix.lgwietls.my.pop;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.person.ScoreBean;
import com.privetix.lgwietls.R;

public class CategroyAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

    public CategroyAdapter() {
        super(R.layout.item_dialog_cate_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        helper.setText(R.id.score, item.getScore());
        TextView textView = helper.getView(R.id.score);
        // Set on every bind, because recycled rows would otherwise keep the selected state of the
        // item they showed before.
        textView.setSelected(item.isSelect());
    }

}
