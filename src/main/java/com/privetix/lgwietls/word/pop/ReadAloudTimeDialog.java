/*
 * Bottom popup with three read-aloud time options that act as a single-choice group. A tap marks
 * only the tapped option as selected and reports its number, from 1 to 3, to an optional listener.
 * The views are bound in initPopupContent before any click can arrive.
 */
package com.privetix.lgwietls.word.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privetix.lgwietls.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class ReadAloudTimeDialog extends BottomPopupView implements View.OnClickListener {
    TextView tvTime1;
    TextView tvTime2;
    TextView tvTime3;
    OnChooseReadTimeListener onChooseReadTimeListener;

    public ReadAloudTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTime1 = findViewById(R.id.tv_time_1);
        tvTime2 = findViewById(R.id.tv_time_2);
        tvTime3 = findViewById(R.id.tv_time_3);
        // Option 1 starts selected without calling the listener, so until the user taps, the
        // caller should treat type 1 as the current choice.
        tvTime1.setSelected(true);
        tvTime1.setOnClickListener(this);
        tvTime2.setOnClickListener(this);
        tvTime3.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case passes the option's position as the type; for example, tapping tv_time_2
            // sends 2. It then clears the other two options so that exactly one stays selected.
            case R.id.tv_time_1:
                if (onChooseReadTimeListener != null) {
                    onChooseReadTimeListener.onChooseReadTime(1);
                }
                tvTime1.setSelected(true);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                break;
            case R.id.tv_time_2:
                if (onChooseReadTimeListener != null) {
                    onChooseReadTimeListener.onChooseReadTime(2);
                }
                tvTime1.setSelected(false);
                tvTime2.setSelected(true);
                tvTime3.setSelected(false);
                break;
            case R.id.tv_time_3:
                if (onChooseReadTimeListener != null) {
                    onChooseReadTimeListener.onChooseReadTime(3);
                }
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(true);
                break;
        }
    }

    public void setOnChooseReadTimeListener(OnChooseReadTimeListener onChooseReadTimeListener) {
        this.onChooseReadTimeListener = onChooseReadTimeListener;
    }

    public interface OnChooseReadTimeListener {
        /**
         * type is 1, 2 or 3, matching the position of the tapped option in the layout.
         */
        void onChooseReadTime(int type);
    }

    public void showDialog() {
        // Creates a fresh XPopup builder on each call around this same instance.
        new XPopup.Builder(getContext()).asCustom(this).show();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.item_read_aloud_time;
    }
}
