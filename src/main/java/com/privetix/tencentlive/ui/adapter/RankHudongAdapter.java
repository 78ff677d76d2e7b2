/*
 * Shows the interaction ranking: each row gives a nickname and a count, with a rank badge taken
 * from the row's adapter position.
 */
package com.privetix.tencentlive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.LiveReportData;

/**
 * 描述: 互动
 */

public class RankHudongAdapter extends BaseQuickAdapter<LiveReportData.RankingListBean.InteractionBean, BaseViewHolder> {
    public RankHudongAdapter() {
        super(R.layout.item_rank_hudong);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportData.RankingListBean.InteractionBean item) {
        helper.setText(R.id.tvRankName,item.getNickname());
        helper.setText(R.id.tvRankQuestionNum,item.getNum());
        TextView tv=helper.getView(R.id.tvRankNum);
        ImageView ivRankNum=helper.getView(R.id.ivRankNum);
        // The top three positions, 0 to 2, get medal images with the number hidden; from position
        // 3 on, the image is hidden and the text shows position + 1, so position 3 reads "4".
        // Every branch sets both visibilities, since a recycled row may arrive in the other state.
        if(helper.getAdapterPosition()==0){
            ivRankNum.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.drawable.live_rank_1);
        }else if(helper.getAdapterPosition()==1){
            ivRankNum.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.drawable.live_rank_2);
        }else if(helper.getAdapterPosition()==2){
            ivRankNum.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.drawable.live_rank_3);
        }else {
            ivRankNum.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(helper.getAdapterPosition()+1));
        }
    }
}
