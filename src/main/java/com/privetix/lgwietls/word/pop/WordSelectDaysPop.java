/*
 * Bottom popup with a wheel of "Day N" labels, one for each DaysBean in a private copy of the
 * given list. Confirming dismisses the popup and reports the chosen bean's create-day and its
 * wheel index to an optional listener. Cancelling only dismisses it.
 */
package com.privetix.lgwietls.word.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privetix.factory.data.word.DaysBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.word.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupType;

import java.util.ArrayList;
import java.util.List;

public class WordSelectDaysPop extends BottomPopupView {
    private TextView tvCancel;
    private TextView tvSure;
    private WordSelectDaysPop selectDaysPop;
    private WheelView wv_day;
    private OnChooseListener onChooseListener;
    /**
     * Filled by copying the constructor argument, so later changes to the caller's list do not
     * shift the wheel; a null argument leaves it empty.
     */
    private List<DaysBean> list =new ArrayList<>();

    public WordSelectDaysPop(Context context, List<DaysBean> list) {
        super(context);
        if (list!=null){
            this.list.addAll(list);
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initWidget();
    }

    private void initWidget() {
        wv_day = findViewById(R.id.wv_day);
        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
        tvSure.setOnClickListener(v -> {
            dismiss();
            // The empty check stops list.get from failing when no days were given. The wheel index
            // maps one-to-one onto list positions because the labels are built in list order.
            if (onChooseListener != null && !list.isEmpty()) {
                onChooseListener.onChoose(
                        list.get(
                                wv_day.getCurrentIndex()).getCreateDay(),wv_day.getCurrentIndex());
            }
        });
        tvCancel.setOnClickListener(v -> dismiss());
        List<String> wxList = new ArrayList<String>();
        int i=0;
        // Labels count from 1 while indexes count from 0: with three days the wheel shows Day 1,
        // Day 2 and Day 3, and index 2 means the third bean.
        while (i<list.size()){
            i++;
            wxList.add("Day "+ i);
        }
        wv_day.setEntries(wxList);
        // The wheel starts on Day 1, so confirming without scrolling reports the first bean and
        // index 0.
        wv_day.setCurrentIndex(0);
    }

    public void showPop() {
        // Each call builds and shows a new popup around this instance and keeps the result in
        // selectDaysPop.
        selectDaysPop = (WordSelectDaysPop) new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .popupType(PopupType.Bottom)
                .asCustom(this).show();
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(String day,int index);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_day_pop_view;
    }


}
