/*
 * Shows the accuracy ranking: each row gives a nickname, a question count, a percentage with "%"
 * appended, and a rank badge derived from the row's adapter position.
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
 * 描述: 答题正确
 */

public class RankCorrectAdapter extends BaseQuickAdapter<LiveReportData.RankingListBean.AccuracyBean, BaseViewHolder> {
    public RankCorrectAdapter() {
        super(R.layout.item_rank_correct);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportData.RankingListBean.AccuracyBean item) {
        helper.setText(R.id.tvRankName,item.getNickname());
        helper.setText(R.id.tvRankQuestionNum,item.getNum());
        helper.setText(R.id.tvRankQuestionCorrect,item.getPercent()+"%");
        TextView tv=helper.getView(R.id.tvRankNum);
        ImageView ivRankNum=helper.getView(R.id.ivRankNum);
        // Positions 0 to 2 show the first three medal images and hide the number; later rows hide
        // the image and show position + 1, so position 4 reads "5". Both views' visibility is set
        // in every branch because a recycled row may come from the other kind.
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
