/*
 * Draws the answer options for a quiz: item type 1 uses single-choice icons and type 2 uses
 * multi-choice icons, both in the same layout. Each option shows its sort label, and its
 * correctType picks the text colour and icon: 0 normal in dark, 1 the user's pick in blue, 2 right
 * in green, 3 warn in red.
 */
package com.privetix.tencentlive.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.OpitionData;

import java.util.List;

public class QuestionAdapter extends BaseMultiItemQuickAdapter<OpitionData, BaseViewHolder> {


    public QuestionAdapter(List<OpitionData> data) {
        super(data);
        // Both types share one layout; only the icon drawables set in convert differ.
        addItemType(1, R.layout.layout_question_single);
        addItemType(2, R.layout.layout_question_single);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpitionData item) {
        // Item types other than 1 and 2 are left unbound.
        switch (item.getItemType()) {
            case 1:
                TextView tvSort = helper.getView(R.id.tvSort);
                ImageView ivSort = helper.getView(R.id.ivSort);
                tvSort.setText(item.getSort());
                //flag 0  normal ,1 mine ,2 right,3 warn
                switch (item.getCorrectType()){
                    case 1:
                        tvSort.setTextColor(getContext().getResources().getColor(R.color.live_font_blue));
                        ivSort.setImageResource(R.drawable.ic_single_select_blue);
                        break;
                    case 2:
                        tvSort.setTextColor(getContext().getResources().getColor(R.color.live_font_green));
                        ivSort.setImageResource(R.drawable.ic_single_select_green);
                        break;
                    case 3:
                        tvSort.setTextColor(getContext().getResources().getColor(R.color.live_font_red));
                        ivSort.setImageResource(R.drawable.ic_single_select_red);
                        break;
                    case 0:
                        tvSort.setTextColor(getContext().getResources().getColor(R.color.live_font_dark));
                        ivSort.setImageResource(R.drawable.ic_single_select_normal);
                        break;
                }
                break;
            // Uses the same correctType mapping as type 1, differing only in the drawables.
            case 2:
                TextView tvSort2 = helper.getView(R.id.tvSort);
                ImageView ivSort2 = helper.getView(R.id.ivSort);
                tvSort2.setText(item.getSort());
                //flag 0  normal ,1 mine ,2 right,3 warn
                switch (item.getCorrectType()){
                    case 1:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_blue));
                        ivSort2.setImageResource(R.drawable.live_op_multi_blue);
                        break;
                    case 2:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_green));
                        ivSort2.setImageResource(R.drawable.live_op_multi_green);
                        break;
                    case 3:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_red));
                        ivSort2.setImageResource(R.drawable.live_op_multi_red);
                        break;
                    case 0:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_dark));
                        // An unselected multi-choice option shows a grey bordered shape rather
                        // than an icon.
                        ivSort2.setImageResource(R.drawable.shape_small_corner4_bg_grey_border);
                        break;
                }
                break;
        }
    }
}
