package com.privetix.lgwietls.adapter.person;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.person.ScoreBean;
import com.privetix.lgwietls.R;

import org.jetbrains.annotations.NotNull;

/**
 * One choice per row: the bean's text, shown selected while the bean is selected. The callers
 * keep exactly one bean selected and refresh the list after a change.
 */
public class ScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

    public ScoreAdapter() {
        super(R.layout.item_score_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ScoreBean item) {
        TextView score = helper.getView(R.id.tv_score);
        score.setText(item.getScore());
        score.setSelected(item.isSelect());
    }
}
