/*
 * Shows three ranking lists from a report, or a tip while no report has arrived. setData fills the
 * adapters and sets hasReport; showReport then switches between the tip and the lists. initWidget
 * also calls showReport, so a report set before the view exists appears once the view is built. A
 * report without ranking lists is ignored and leaves the previous state.
 */
package com.privetix.tencentlive.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.common.common.app.Fragment;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.LiveReportData;
import com.privetix.tencentlive.ui.adapter.RankCorrectAdapter;
import com.privetix.tencentlive.ui.adapter.RankHudongAdapter;
import com.privetix.tencentlive.ui.adapter.RankLeidouAdapter;

/**
 * The learning report tab: after the class is evaluated, the room's rankings by accuracy,
 * interaction and points.
 */
public class LiveReportFragment extends Fragment {
    private final RankCorrectAdapter mCorrectAdapter = new RankCorrectAdapter();
    private final RankHudongAdapter mHudongAdapter = new RankHudongAdapter();
    private final RankLeidouAdapter mLeidouAdapter = new RankLeidouAdapter();
    private View tvTip;
    private View llReport;
    /**
     * Only ever set to true, so once a report is shown the tip does not return.
     */
    private boolean hasReport;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_report;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvTip = root.findViewById(R.id.tv_report_tip);
        llReport = root.findViewById(R.id.ll_report);
        setList(root, R.id.rv_rank_correct, mCorrectAdapter);
        setList(root, R.id.rv_rank_hudong, mHudongAdapter);
        setList(root, R.id.rv_rank_leidou, mLeidouAdapter);
        showReport();
    }

    /**
     * Nested scrolling is turned off, so the list takes no part in nested scrolling with an
     * enclosing scrolling parent.
     */
    private void setList(View root, int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = root.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    public void setData(LiveReportData data) {
        if (data == null || data.getRankingList() == null) return;
        hasReport = true;
        mCorrectAdapter.setList(data.getRankingList().getAccuracy());
        mHudongAdapter.setList(data.getRankingList().getInteraction());
        mLeidouAdapter.setList(data.getRankingList().getIntegral());
        showReport();
    }

    private void showReport() {
        // tvTip is null before initWidget, which sets the visibility itself.
        if (tvTip == null) return;
        tvTip.setVisibility(hasReport ? View.GONE : View.VISIBLE);
        llReport.setVisibility(hasReport ? View.VISIBLE : View.GONE);
    }
}
