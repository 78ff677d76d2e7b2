/*
 * Binds each answer record to one row of item_answer, showing the nickname and a correct or wrong
 * label whose selected state follows the same flag, so the layout can style right and wrong
 * answers differently.
 */
package com.privetix.tencentlive.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.AnswerData;

public class AnswerAdapter extends BaseQuickAdapter<AnswerData, BaseViewHolder> {

    public AnswerAdapter() {
        super(R.layout.item_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerData item) {
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_correct, item.isRight() ? "正确" : "错误");
        helper.getView(R.id.tv_correct).setSelected(item.isRight());
    }
}
