/*
 * A bottom dialog holds five wheels, for total, speaking, writing, listening and reading, which
 * all pick from the same eight scores and report the five picks together. The constructor stores
 * the starting values and the listener; initRootView binds the buttons, then initWeelView fills
 * the wheels and preselects each one. Confirm closes the dialog and passes the selected strings in
 * the same order as the constructor arguments.
 */
package com.privetix.lgwietls.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.privetix.found.R;
import com.privetix.lgwietls.view.dialog.base.BaseBottomDialog;
import com.privetix.lgwietls.wedgit.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心我的资料选择成绩
 */
public class InfoSetScoreDialog extends BaseBottomDialog {

    private WheelView wheelTotal, wheelSpoken, wheelWrite, wheelListen, wheelRead;
    private TextView tv_cancel, tv_confirm;
    /**
     * Starting values, matched by exact text against scoreList when the wheels are set up.
     */
    private String mTotal, mSpoken, mWrite, mListen, mRead;

    private List<String> scoreList;

    private getWheelScoreListener scoreListener;

    public InfoSetScoreDialog(String total, String spoken, String write, String listen, String read,
                              getWheelScoreListener listener) {
        mTotal = total;
        mSpoken = spoken;
        mWrite = write;
        mListen = listen;
        mRead = read;
        scoreListener = listener;
    }

    @Override
    protected void initRootView(@Nullable Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);
        // Turns off closing by the back key, so the dialog is closed through its cancel or confirm
        // button.
        setCancelable(false);
        tv_cancel = mRootView.findViewById(R.id.tv_cancel);
        tv_confirm = mRootView.findViewById(com.privetix.base.R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels are read right after dismiss and reported in total, spoken, write,
                // listen, read order, the order the listener interface declares.
                dismiss();
                if (scoreListener != null) {
                    scoreListener.getScore(wheelTotal.getSeletedItem(), wheelSpoken.getSeletedItem(),
                            wheelWrite.getSeletedItem(), wheelListen.getSeletedItem(), wheelRead.getSeletedItem());
                }
            }
        });
        initWeelView();
    }

    private void initWeelView() {
        // Eight values from 5.5 to 9.0 in steps of 0.5; the same list instance feeds all five
        // wheels and the lookups in setWheelSelection.
        scoreList = new ArrayList<>();
        scoreList.add("5.5");
        scoreList.add("6.0");
        scoreList.add("6.5");
        scoreList.add("7.0");
        scoreList.add("7.5");
        scoreList.add("8.0");
        scoreList.add("8.5");
        scoreList.add("9.0");
        wheelTotal = mRootView.findViewById(com.privetix.lgwietls.R.id.wheelTotal);
        wheelSpoken = mRootView.findViewById(com.privetix.lgwietls.R.id.wheelSpoken);
        wheelWrite = mRootView.findViewById(com.privetix.lgwietls.R.id.wheelWrite);
        wheelListen = mRootView.findViewById(com.privetix.lgwietls.R.id.wheelListen);
        wheelRead = mRootView.findViewById(com.privetix.lgwietls.R.id.wheelRead);

        wheelTotal.setOffset(2);
        wheelSpoken.setOffset(2);
        wheelWrite.setOffset(2);
        wheelListen.setOffset(2);
        wheelRead.setOffset(2);
        wheelTotal.setItems(scoreList);
        wheelSpoken.setItems(scoreList);
        wheelWrite.setItems(scoreList);
        wheelListen.setItems(scoreList);
        wheelRead.setItems(scoreList);

        // Selection runs after setItems because the index refers to the list just given to each
        // wheel.
        setWheelSelection(wheelTotal, mTotal);
        setWheelSelection(wheelSpoken, mSpoken);
        setWheelSelection(wheelWrite, mWrite);
        setWheelSelection(wheelListen, mListen);
        setWheelSelection(wheelRead, mRead);
    }

    private void setWheelSelection(WheelView wheelView, String s) {
        // indexOf needs the exact string: "7.0" gives 3, while an absent value such as "7" or null
        // gives -1 and the wheel falls back to index 0, "5.5".
        int index = scoreList.indexOf(s);
        if (index != -1) {
            wheelView.setSeletion(index);
        }else{
            wheelView.setSeletion(0);
        }
    }

    @Override
    protected int getRootViewId() {
        return com.privetix.lgwietls.R.layout.dialog_info_set_score_layout;
    }

    public interface getWheelScoreListener {
        /**
         * Parameters arrive in the same order the confirm handler reads the wheels.
         */
        void getScore(String Total, String Spoken, String Write, String Listen, String Read);
    }
}
