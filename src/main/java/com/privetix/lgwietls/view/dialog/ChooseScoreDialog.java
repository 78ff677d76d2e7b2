/*
 * A bottom sheet lists five fixed score options with one marked selected and returns the chosen
 * score text. The constructor builds the list and marks the entry matching the caller's score;
 * initPopupContent binds the views, and the tap handler keeps a single selected entry through
 * chooseTag. OK passes that entry's score text to the listener, and showPop builds the XPopup
 * wrapper on first use and reuses it afterwards.
 */
package com.privetix.lgwietls.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.privetix.base.R;
import com.privetix.factory.data.person.ScoreBean;
import com.privetix.lgwietls.adapter.person.ScoreAdapter;
import com.privetix.lgwietls.view.listener.onClickDialogListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupType;

import java.util.ArrayList;
import java.util.List;

public class ChooseScoreDialog extends BottomPopupView {
    private RecyclerView recyclerView;
    private ScoreAdapter adapter;
    private List<ScoreBean> scoreBeanList;
    private String mScore;
    private TextView okTv, cancelTv;
    private onClickDialogListener listener;
    /**
     * Index into scoreBeanList of the selected entry; the tap handler keeps it matching the one
     * entry whose select flag is set.
     */
    private int chooseTag = 0;
    /**
     * The popup returned by the first showPop; non-null means the XPopup wrapper already exists.
     */
    private BasePopupView show;

    public ChooseScoreDialog(@NonNull Context context, String score, onClickDialogListener listener) {
        super(context);
        mScore = score;
        this.listener = listener;
        adapter = new ScoreAdapter();
        scoreBeanList = new ArrayList<>();
        scoreBeanList.add(new ScoreBean("5.5", false));
        scoreBeanList.add(new ScoreBean("6.0", false));
        scoreBeanList.add(new ScoreBean("6.5", false));
        scoreBeanList.add(new ScoreBean("7.0", false));
        scoreBeanList.add(new ScoreBean("7.5以上", false));

        // Exact text match against the first four options; any other string, for example "8.0" or
        // "7.5以上", selects the last entry at index 4.
        if (score.equals("5.5")) {
            chooseTag = 0;
        } else if (score.equals("6.0")) {
            chooseTag = 1;
        } else if (score.equals("6.5")) {
            chooseTag = 2;
        } else if (score.equals("7.0")) {
            chooseTag = 3;
        } else {
            chooseTag = 4;
        }

        scoreBeanList.get(chooseTag).setSelect(true);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initView();
    }

    private void initView() {
        okTv = findViewById(R.id.tv_confirm);
        cancelTv = findViewById(com.privetix.found.R.id.tv_cancel);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(scoreBeanList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the row that is already selected does nothing; otherwise every row's
                // flag is reset so only the tapped one stays selected, then the whole list is
                // redrawn.
                if (chooseTag == position) {
                    return;
                }
                chooseTag = position;
                for (int i = 0; i < scoreBeanList.size(); i++) {
                    scoreBeanList.get(i).setSelect(chooseTag == i);
                }
                adapter.notifyDataSetChanged();
            }
        });

        okTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the text of the selected row, such as "6.5", not its index.
                    listener.clickOk(scoreBeanList.get(chooseTag).getScore());
                }
                dismiss();
            }
        });

        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return com.privetix.lgwietls.R.layout.dialog_choose_score_layout;
    }

    public void showPop() {
        // Later calls reopen this same view; the first builds a bottom popup with soft input
        // turned off and keeps the result.
        if (show != null) {
            show();
        } else {
            XPopup.Builder builder = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .popupType(PopupType.Bottom);
            show = builder.asCustom(this).show();
        }
    }
}
