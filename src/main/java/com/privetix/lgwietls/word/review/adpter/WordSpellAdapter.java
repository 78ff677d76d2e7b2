/*
 * Binds each shuffled spelling piece to a cell showing its text, and marks the cell selected when
 * the bean is selected.
 */
package com.privetix.lgwietls.word.review.adpter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.word.review.ReviewSpellBean;
import com.privetix.lgwietls.R;

public class WordSpellAdapter extends BaseQuickAdapter<ReviewSpellBean, BaseViewHolder> {

    public WordSpellAdapter() {
        super(R.layout.item_spell_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewSpellBean item) {
        TextView tvSpilt = helper.getView(R.id.word_spilt);
        tvSpilt.setText(item.getContent());
        // Selection is shown through the view's selected state, so drawables in the item layout
        // that depend on that state can reflect it.
        tvSpilt.setSelected(item.isSelect());
    }
}
