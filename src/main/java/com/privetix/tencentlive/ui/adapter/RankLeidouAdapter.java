/*
 * Shows the points ranking with the same row layout as the interaction ranking: a nickname, a
 * count and a rank badge based on position.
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
 * 描述: 积分
 */

public class RankLeidouAdapter extends BaseQuickAdapter<LiveReportData.RankingListBean.IntegralBean, BaseViewHolder> {
    public RankLeidouAdapter() {
        // Reuses the interaction ranking's row layout.
        super(R.layout.item_rank_hudong);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportData.RankingListBean.IntegralBean item) {
        helper.setText(R.id.tvRankName,item.getNickname());
        helper.setText(R.id.tvRankQuestionNum,item.getNum());
        TextView tv=helper.getView(R.id.tvRankNum);
        ImageView ivRankNum=helper.getView(R.id.ivRankNum);
        // Adapter positions 0, 1 and 2 map to the three medal drawables while the number stays
        // hidden; any later position hides the medal and prints position + 1, so position 9 reads
        // "10". Both views are set each time, so a recycled row never shows a medal and a number
        // together.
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
