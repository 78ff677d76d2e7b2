/*
 * Renders a rating form with two row kinds: type 1 rows are section headers, and type 2 rows hold
 * a statement, a five-step rating bar and a label for the chosen score. Moving a bar writes the
 * picked score back into that row's data item and into a position-keyed map that callers read
 * through getScoreMap.
 */
package com.privetix.tencentlive.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.utils.LogUtil;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.LiveCommentData;
import com.privetix.tencentlive.view.LiveRatingBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价界面
 */
public class LiveCommentAdapter extends BaseMultiItemQuickAdapter<LiveCommentData, BaseViewHolder> {


    /**
     * Scores and their labels are parallel lists: rating n (1 to 5) maps to index n-1 in both, so
     * rating 3 gives score "8" and label "良好".
     */
    private List<String> scoreData = Arrays.asList("6", "7", "8", "9", "10");
    private List<String> scoreDataSub = Arrays.asList("差", "一般", "良好", "优秀", "完美");
    /**
     * Created on the first rating change, so getScoreMap returns null until the user has rated a
     * row; keys are adapter positions and values are scores from scoreData.
     */
    private Map<Integer, String> scoreMap;
    public LiveCommentAdapter(List<LiveCommentData> data){
        super(data);
        addItemType(1, R.layout.item_live_comment_header);
        addItemType(2, R.layout.item_live_comment_body);
    }
    @Override
    protected void convert(final BaseViewHolder helper, LiveCommentData item) {
        switch (item.getItemType()){
            case 1:
                helper.setText(R.id.tvCommentHeader,"丨"+item.getContent());
                break;
            case 2:
                final TextView textView = helper.getView(R.id.tvSelectScore);
                helper.setText(R.id.tvContent, item.getContent());

                LiveRatingBar ratingBar = helper.getView(R.id.rat_diff);
                // A recycled row shows this item's own rating, or none yet.
                int scored = scoreData.indexOf(item.getOriScore());
                // An item with no stored score gives indexOf -1, so the bar is set to 0 and the
                // label stays empty and unselected; a stored score of "9" gives index 3, so the
                // bar shows 4.
                ratingBar.setRating(scored + 1);
                textView.setText(scored < 0 ? "" : scoreDataSub.get(scored));
                textView.setSelected(scored >= 0);
                ratingBar.setOnRatingChangeListener(new LiveRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float ratingCount) {
                        LogUtil.logI("测试ratingCount", ratingCount + "");
                        if (scoreMap == null) {
                            scoreMap = new HashMap<>();
                        }
                        scoreMap.put(helper.getAdapterPosition(), scoreData.get((int) (ratingCount - 1)));

                        textView.setText(scoreData.get((int) (ratingCount - 1)));
                        textView.setSelected(true);
                        // Storing the score on the item lets the rebinding step above restore the
                        // bar and label after the row is recycled.
                        getData().get(helper.getAdapterPosition()).setOriScore(scoreData.get((int) (ratingCount - 1)));
                        helper.setText(R.id.tvSelectScore,scoreDataSub.get((int) (ratingCount - 1)));
                    }
                });
                break;
            default:
                break;
        }
    }
    public Map<Integer, String> getScoreMap() {
        return scoreMap;
    }
}
