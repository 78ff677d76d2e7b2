/*
 * Layout that hosts at most one floating reason tip plus numbered footnote badges.
 * ClickPositionTextView passes its last tap point to addTvToShow, which builds a full-width tip
 * below that point, and calls disMissDialogTv on each new press. dialogTv and mReason track the
 * tip shown and its text, so a repeat can toggle it off. addSubcripView adds a small circle
 * numbered from 1 for each SubscriptBean, placed by the bean's left and top plus fixed dp offsets.
 */
package com.privetix.lgwietls.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.privetix.factory.data.aiwrite.report.SubscriptBean;
import com.privetix.lgwietls.R;

import java.util.HashMap;
import java.util.List;

public class ClickPositionRelativeLayout extends RelativeLayout {


    private Context mContext;

    private TextView dialogTv;
    private HashMap<String, TextView> hashMap = new HashMap<>();

    private String mReason = "";

    public ClickPositionRelativeLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public ClickPositionRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public ClickPositionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        super.setOnTouchListener(l);
    }

    public void disMissDialogTv() {
        if (dialogTv != null) {
            removeView(dialogTv);
            mReason = "";
            dialogTv = null;
        }
    }

    /**
     * 在点击位置下方显示原因提示，再次传入相同原因时关闭提示
     */
    public void addTvToShow(String reason, float x, float y, boolean top) {
        // The old tip is removed before the comparison, so a different reason replaces it rather
        // than adding a second tip.
        if (dialogTv != null) {
            removeView(dialogTv);
            dialogTv = null;
            if (mReason.equals(reason)) {
                mReason = "";
                return;
            }
        }
        mReason = reason;
        dialogTv = new TextView(mContext);
        dialogTv.setText(reason);
        dialogTv.setTextColor(Color.WHITE);
        dialogTv.setTextSize(14);
        dialogTv.setGravity(Gravity.CENTER);
        dialogTv.setBackgroundResource(R.mipmap.icon_corner_translunt_bg);
        final ViewGroup.LayoutParams params;
        // RelativeLayout.LayoutParams is what is created here, so the cast for margins holds;
        // MATCH_PARENT with 16 dp side margins spans the layout width.
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top margin is y - 40 px plus 40 dp when top is true, else 62 dp; on a 2x screen y = 100
        // gives 140 or 184 px.
        dialogTv.measure(0, 0);
        ((LayoutParams) params).setMargins(SizeUtils.dp2px(16), (int) y - 40 + SizeUtils.dp2px(top?40:62), SizeUtils.dp2px(16), 0);
        dialogTv.setLayoutParams(params);
        addView(dialogTv);
    }


    //添加脚注
    public void addSubcripView(List<SubscriptBean> bean) {
        // A null list adds nothing; earlier badges are kept, since none are removed here.
        if (bean == null) {
            return;
        }

        for (int i = 0; i < bean.size(); i++) {
            SubscriptBean singleSubBean = bean.get(i);
            TextView subTv = new TextView(mContext);
            subTv.setTextSize(8);
            subTv.setText("" + (i + 1));
            subTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_purple_yuan));
            subTv.setGravity(Gravity.CENTER);
            subTv.setTextColor(Color.parseColor("#C2B7FF"));
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // E.g. left 30 and top 50 on a 2x screen give margins 58 and 290 px.
            layoutParams.setMargins((int) singleSubBean.getLeft() + SizeUtils.dp2px(14), (int) (singleSubBean.getTop() + SizeUtils.dp2px(120)), 0, 0);
            subTv.setLayoutParams(layoutParams);
            addView(subTv);
        }
    }
}
