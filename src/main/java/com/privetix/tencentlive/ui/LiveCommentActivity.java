/*
 * Builds the evaluation popup. On setup it loads the form and flattens it into title rows and item
 * rows for the adapter. On commit it collects each item's star score into the param given at
 * construction. It then dismisses itself and hands that same object to the listener, so
 * setOnListener has to be called before commit for the result to reach anyone. showPop reuses the
 * popup built on its first call.
 */
package com.privetix.tencentlive.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.net.BaseObserver;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.api.LiveHttpUtil;
import com.privetix.tencentlive.data.LiveCommentData;
import com.privetix.tencentlive.data.LiveEvaluateBean;
import com.privetix.tencentlive.data.LiveEvaluateParam;
import com.privetix.tencentlive.ui.adapter.LiveCommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation shown when the teacher ends the class (a popup, despite its name). Its items come
 * from api/live/get-evaluate; each is rated with stars, then the course and the teacher get a few
 * words. The filled-in param goes to the listener.
 */
public class LiveCommentActivity extends CenterPopupView {

    /**
     * Called once per successful commit, with the constructor's param object now filled in.
     */
    public interface OnReactionPopLisenter {
        void onAccept(LiveEvaluateParam evaluateParam);
    }

    /**
     * Filled in place, so the caller's own reference sees the scores and texts as well.
     */
    private final LiveEvaluateParam mParam;
    private OnReactionPopLisenter mListener;
    /**
     * The adapter's backing list; loadEvaluate clears it and refills it.
     */
    private final List<LiveCommentData> mData = new ArrayList<>();
    private LiveCommentAdapter mAdapter;
    private EditText etContent;
    private EditText etContentTeacher;
    /**
     * Holds the popup built by the first showPop, so later calls reopen it instead of building
     * another.
     */
    private BasePopupView show;

    public LiveCommentActivity(@NonNull Context context, LiveEvaluateParam param) {
        super(context);
        mParam = param;
    }

    public void setOnListener(OnReactionPopLisenter listener) {
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_comment;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView rvComment = findViewById(R.id.rv_comment);
        etContent = findViewById(R.id.et_content);
        etContentTeacher = findViewById(R.id.et_content_teacher);
        mAdapter = new LiveCommentAdapter(mData);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setAdapter(mAdapter);
        findViewById(R.id.tv_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Loading starts only after mAdapter exists, because onSuccess calls mAdapter.setList.
        loadEvaluate();
    }

    private void loadEvaluate() {
        LiveHttpUtil.getLiveEvaluate().subscribe(new BaseObserver<BaseResult<LiveEvaluateBean>>() {
            @Override
            protected void onSuccess(BaseResult<LiveEvaluateBean> result) {
                // Clearing first stops a repeated load from doubling the rows.
                mData.clear();
                LiveEvaluateBean bean = result.getData();
                if (bean != null && bean.getEvaluate() != null) {
                    for (LiveEvaluateBean.EvaluateGroup group : bean.getEvaluate()) {
                        // A type 1 title row goes in before its items, so each group shows under
                        // its heading.
                        mData.add(new LiveCommentData(1, group.getTitle()));
                        if (group.getItems() == null) continue;
                        for (String item : group.getItems()) {
                            mData.add(new LiveCommentData(2, item));
                        }
                    }
                }
                // Called even when the response had no form, which leaves the list empty.
                mAdapter.setList(mData);
            }
        });
    }

    /**
     * Every item must be rated. The overall score is the rounded mean of the item scores.
     */
    private void commit() {
        List<Integer> scoreArr = new ArrayList<>();
        for (LiveCommentData data : mAdapter.getData()) {
            // Only type 2 rows are scored, so the title rows add nothing to scoreArr.
            if (data.getItemType() != 2) continue;
            // One unrated item stops the whole commit with a toast, before anything in mParam has
            // been changed.
            if (TextUtils.isEmpty(data.getOriScore())) {
                ToastUtils.showShort("请为每一项打分");
                return;
            }
            // Each score string becomes an int, e.g. "8" becomes 8.
            scoreArr.add(Integer.parseInt(data.getOriScore()));
        }
        int sum = 0;
        for (int score : scoreArr) sum += score;
        mParam.setScoreArr(scoreArr);
        // Float division before rounding keeps the half: 8 and 9 give 17 / 2 = 8.5, which rounds
        // to 9, where int division would give 8. An empty list gives 0 instead of dividing by
        // zero.
        mParam.setScore(scoreArr.isEmpty() ? 0 : Math.round((float) sum / scoreArr.size()));
        mParam.setContent(etContent.getText().toString());
        mParam.setContentTeacher(etContentTeacher.getText().toString());
        // The popup is dismissed before the listener runs.
        dismiss();
        if (mListener != null) {
            mListener.onAccept(mParam);
        }
    }

    public void showPop() {
        if (show != null) {
            show.show();
        } else {
            // Neither a touch outside nor the back key closes it, so the only way out is to
            // commit. The keyboard is not opened automatically when the popup appears.
            show = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .autoOpenSoftInput(false)
                    .asCustom(this)
                    .show();
        }
    }
}
