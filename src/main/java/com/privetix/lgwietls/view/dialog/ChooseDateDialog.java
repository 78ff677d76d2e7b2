/*
 * Shows a month grid of days in a dialog and hands back the picked date as a timestamp string. The
 * constructor fixes year, month and day from the given time or the current time and wires the
 * cell-tap handler; initRootView binds the header, arrows and buttons; onViewCreated fills the
 * grid. The arrows change mYear and mMonth and rebuild the list through getTimeList, and OK turns
 * the three fields back into a timestamp. The list built by getTimeList is shared with the adapter
 * and feeds both the grid and the day cap applied on OK.
 */
package com.privetix.lgwietls.view.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.privetix.common.utils.LGWToastUtils;
import com.privetix.common.utils.TimeUtil;
import com.privetix.factory.data.dialog.TimeBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.adapter.pop.CanlenderAdapter;
import com.privetix.lgwietls.utlis.CalenderUtil;
import com.privetix.lgwietls.view.dialog.base.BaseDialogView;
import com.privetix.lgwietls.view.listener.onClickDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择日历
 */
public class ChooseDateDialog extends BaseDialogView {
    private TextView mcvMonth;
    private ImageView mcvPre, mcvNet;
    private TextView cancel, ok;
    /**
     * The selected date. mMonth runs 1 to 12, as the arrows and the header use it, and mDay is
     * kept while the shown month changes.
     */
    private int mYear, mMonth, mDay;
    private RecyclerView canlenderRv;
    private List<TimeBean> timeBeanList;
    private CanlenderAdapter canlenderAdapter;
    /**
     * Becomes true once a date exists, either passed to the constructor or tapped in the grid; OK
     * will not report a date while it is false.
     */
    private boolean hasTag = false;

    private onClickDialogListener listener;

    /**
     * A chooseTime of 0 means no preset date: the dialog opens on the current month, nothing is
     * highlighted, and OK asks the user to pick a day first.
     */
    public ChooseDateDialog(long chooseTime, onClickDialogListener listener) {
        super();
        this.listener = listener;
        hasTag = chooseTime != 0;
        if (!hasTag) {
            // currentTimeMillis is divided by 1000 to get seconds, the same value the
            // CalendarUtils and TimeUtil calls below receive when a caller passes chooseTime.
            chooseTime = System.currentTimeMillis() / 1000;
        }
        mMonth = CalendarUtils.getMonth(chooseTime);
        mDay = CalendarUtils.getDayOfMonth(chooseTime);
        mYear = TimeUtil.getYear(chooseTime);

        Log.e("日历", "ChooseDateDialog: year=" + mYear + ",month=" + mMonth + ",day=" + mDay);
        timeBeanList = new ArrayList<>();

        canlenderAdapter = new CanlenderAdapter();
        // Only a preset date is highlighted; the current-time fallback gives the adapter no
        // selection.
        if (hasTag) {
            canlenderAdapter.setTime(mYear, mMonth, mDay);
        }
        canlenderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Leading blank cells carry day -1 and are ignored. A real cell marks a date as
                // chosen and moves the adapter's highlight, keeping the shown year and month.
                if (timeBeanList.get(position).getDay() == -1) {
                    return;
                }
                hasTag = true;
                mDay = timeBeanList.get(position).getDay();
                canlenderAdapter.setTime(mYear, mMonth, mDay);
            }
        });

    }

    @Override
    protected void initRootView(@Nullable Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);
        mcvMonth = mRootView.findViewById(R.id.mcvMonth);
        mcvPre = mRootView.findViewById(R.id.mcvPre);
        mcvNet = mRootView.findViewById(R.id.mcvNet);
        cancel = mRootView.findViewById(R.id.cancel);
        ok = mRootView.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the button only closes the dialog; with a listener but no
                // chosen date it shows a toast and stays open.
                if (listener != null) {
                    if (!hasTag) {
                        LGWToastUtils.showShort("请先选定日期哟");
                        return;
                    }
                    // Year, month and day are turned back into a timestamp and passed to the
                    // listener as a string. The day is capped at the shown month's last day.
                    long time = CalendarUtils.getTimestampByYearMonthDay(mYear, mMonth, Math.min(mDay, timeBeanList.get(timeBeanList.size() - 1).getDay()));
                    listener.clickOk(time + "");
                }
                dismiss();
            }
        });
        mcvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreMonth();
            }
        });

        mcvNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextMonth();
            }
        });
        initRv();
        // The header shows the constructor's month before onViewCreated fills the grid.
        setCenterTv();
    }

    private void initRv() {
        canlenderRv = mRootView.findViewById(R.id.canlenderRv);
        // Seven columns, one per weekday, so the blank cells that getTimeList puts first push day
        // 1 into its weekday column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        canlenderRv.setLayoutManager(gridLayoutManager);
        canlenderRv.setAdapter(canlenderAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid data is built here, after initRootView has attached the adapter to its
        // RecyclerView.
        initData();
    }

    private void initData() {
        getTimeList();
    }

    private void getTimeList() {
        // The list is refilled in place because the adapter and the OK cap both read this same
        // list object.
        timeBeanList.clear();
        timeBeanList.addAll(CalenderUtil.getDaysInMonth(mYear, mMonth));
        //获取这个月的开始的星期
        TimeBean bean = timeBeanList.get(0);
        int weekDay = bean.getDayInWeek();
        // For any weekDay of 0 or more, begin ends equal to weekDay: 0 gives -1, reset to 0; 3
        // gives 2, then 3. So a first day with getDayInWeek 3 gets three blank cells before it.
        int begin = weekDay - 1;
        if (begin == -1) {
            begin = 0;
        } else {
            begin += 1;
        }
        for (int i = 0; i < begin; i++) {
            // Inserting at index 0 keeps the blanks ahead of day 1; each placeholder has every
            // field set to -1.
            timeBeanList.add(0, new TimeBean(-1, -1, -1, -1, -1));
        }
        canlenderAdapter.setList(timeBeanList);
    }

    private void showNextMonth() {
        // Months run 1 to 12. Going past December rolls to January of the next year, and
        // showPreMonth mirrors this for January. mDay is kept across the change; OK caps it at
        // the shown month's last day.
        if (mMonth == 12) {
            mYear++;
            mMonth = 1;
        } else {
            mMonth++;
        }
        getTimeList();
        setCenterTv();
    }

    /**
     * Mirrors showNextMonth: January steps back to December of the previous year.
     */
    private void showPreMonth() {
        if (mMonth == 1) {
            mYear--;
            mMonth = 12;
        } else {
            mMonth--;
        }
        getTimeList();
        setCenterTv();
    }

    private void setCenterTv() {
        // The header reads as the year, the character 年, the month number 1 to 12, then 月.
        mcvMonth.setText(mYear + "年" + mMonth + "月");
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_choose_date_layout;
    }

    @Override
    protected double getScale() {
        return 0.9;
    }
}
