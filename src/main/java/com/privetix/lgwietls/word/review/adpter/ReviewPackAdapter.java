/*
 * Binds review packs in a list: cover image, name, a "done/all" progress text and bar, and an
 * expandable ReviewRangeView. The range view shows the progress of up to three sub-ranges from the
 * pack's list, and entries that cannot be read stay "0".
 */
package com.privetix.lgwietls.word.review.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.word.review.ReviewPackBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.word.review.wedgit.ReviewRangeView;

public class ReviewPackAdapter extends BaseQuickAdapter<ReviewPackBean, BaseViewHolder> {

    public ReviewPackAdapter() {
        super(R.layout.item_review_pack_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewPackBean item) {
        ImageView ivBg = helper.getView(R.id.iv_review_bg);
        GlideUtil.load(item.getImage(), ivBg);
        ProgressBar progressBar = helper.getView(R.id.progress);
        helper.setText(R.id.tv_pack_name, item.getName());
        helper.setText(R.id.tv_pack_progress, item.getDoNum() + "/" + item.getAllNum());
        // The bar's max is the total and its progress is the done count, matching the text above.
        progressBar.setMax(item.getAllNum());
        progressBar.setProgress(item.getDoNum());
        // Visibility is set in both branches because recycled rows may keep the state of an
        // earlier item.
        if (item.isItemExpand()) {
            helper.getView(R.id.range_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.range_view).setVisibility(View.GONE);
        }
        String num1, num2, num3;
        num1 = "0";
        num2 = "0";
        num3 = "0";
        try {
            // If the list is null, empty or otherwise unreadable, all three values stay "0" and
            // the method returns early after filling the view.
            num1 = item.getList().get(0).getDoNum() + "/" + item.getList().get(0).getAll();
        } catch (Exception e) {
            ((ReviewRangeView) helper.getView(R.id.range_view)).setDataSource(num1, num2, num3);
            return;
        }
        try {
            // The second and third values share one try, so a failure on the third keeps the
            // second value and leaves the third at "0".
            num2 = item.getList().get(1).getDoNum() + "/" + item.getList().get(1).getAll();
            num3 = item.getList().get(2).getDoNum() + "/" + item.getList().get(2).getAll();
        } catch (Exception e) {
        }
        ((ReviewRangeView) helper.getView(R.id.range_view)).setDataSource(num1, num2, num3);
    }

}
