/*
 * Runs the answer card for one question at a time. A question from the message helper's listener
 * rebuilds the options, clears the classmates' results and selects page 1 of the host activity.
 * Taps then mark options, commit sends the joined letters once, and the teacher's result marks
 * right and wrong options and locks the card. mQuestion, mMyAnswer and isCommitted are the shared
 * state: each new question resets them, and chooseOption and commitAnswer return early while no
 * question has arrived or after a commit. An option's correctType is 0 when unmarked, 1 when
 * chosen, 2 when right and 3 when chosen but wrong.
 */
package com.privetix.tencentlive.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.common.app.Fragment;
import com.privetix.tencentlive.MessageHelp;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.AnswerData;
import com.privetix.tencentlive.data.OpitionData;
import com.privetix.tencentlive.data.ReceiveMsgData;
import com.privetix.tencentlive.ui.LiveRoomActivity;
import com.privetix.tencentlive.ui.adapter.AnswerAdapter;
import com.privetix.tencentlive.ui.adapter.QuestionAdapter;
import com.privetix.tencentlive.view.live.LiveListener;
import com.privetix.tencentlive.view.live.LiveRoomView;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer card tab. A question the teacher asks shows its options (one or several to choose);
 * the chosen answer is sent, and when the teacher shows the result the right options are marked.
 * Classmates' results are listed below.
 */
public class LiveQuestionFragment extends Fragment {
    /**
     * Option letters by position. At most ten options are shown, because the count is capped at
     * this string's length.
     */
    private static final String SORTS = "ABCDEFGHIJ";

    /**
     * The question adapter is built over this same list, and showQuestion refills it in place.
     */
    private final List<OpitionData> mOptions = new ArrayList<>();
    private final QuestionAdapter mQuestionAdapter = new QuestionAdapter(mOptions);
    private final AnswerAdapter mAnswerAdapter = new AnswerAdapter();
    private TextView tvTip;
    private TextView tvCommit;
    private TextView tvResult;

    private MessageHelp mMessageHelp;
    private ReceiveMsgData mQuestion;
    private String mMyAnswer;
    /**
     * Set on commit or when the teacher's result arrives; it locks option taps and the commit
     * button until the next question.
     */
    private boolean isCommitted;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_question;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvTip = root.findViewById(R.id.tv_question_tip);
        tvCommit = root.findViewById(R.id.tv_commit);
        tvResult = root.findViewById(R.id.tv_result);
        RecyclerView rvOptions = root.findViewById(R.id.rv_options);
        rvOptions.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvOptions.setAdapter(mQuestionAdapter);
        RecyclerView rvAnswers = root.findViewById(R.id.rv_answers);
        rvAnswers.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAnswers.setAdapter(mAnswerAdapter);
        mQuestionAdapter.setOnItemClickListener((adapter, view, position) -> chooseOption(position));
        tvCommit.setOnClickListener(v -> commitAnswer());
        showQuestionState();
    }

    public void attach(LiveRoomView liveRoomView) {
        mMessageHelp = liveRoomView.getMessageHelper();
        mMessageHelp.bindQuestionMessageListener(new LiveListener.QuestionMessageListener() {
            @Override
            public void onNewQuestion(ReceiveMsgData data) {
                showQuestion(data);
            }

            @Override
            public void onShowFullScreenAnswerCard() {
            }

            @Override
            public void onTeacherResult() {
                showRightAnswer();
            }

            @Override
            public void onOtherResult(String answer, boolean isfull) {
                // answer is the classmate's name, isfull whether the answer was right.
                AnswerData answerData = new AnswerData();
                answerData.setNickName(answer);
                answerData.setRight(isfull);
                mAnswerAdapter.addData(answerData);
            }
        });
    }

    private void showQuestion(ReceiveMsgData data) {
        mQuestion = data;
        mMyAnswer = null;
        isCommitted = false;
        // Type 2 is multiple choice; every other value is treated as single choice (item type 1).
        int type = data.getQuestionType() == 2 ? 2 : 1;
        // Example: 6 options gives A to F, 12 is capped to 10 (A to J), and 0 or a negative number
        // falls back to A to D.
        int count = data.getOptionNum() > 0 ? Math.min(data.getOptionNum(), SORTS.length()) : 4;
        mOptions.clear();
        for (int i = 0; i < count; i++) {
            mOptions.add(new OpitionData(type, String.valueOf(SORTS.charAt(i))));
        }
        mQuestionAdapter.setList(mOptions);
        // Classmates' results belonged to the previous question, so they are cleared.
        mAnswerAdapter.setList(null);
        showQuestionState();
        FragmentActivity activity = getActivity();
        // Page position 1 is selected only when the host is LiveRoomActivity; any other host is
        // left as it is.
        if (activity instanceof LiveRoomActivity) {
            ((LiveRoomActivity) activity).selectPagePosition(1);
        }
    }

    private void chooseOption(int position) {
        if (mQuestion == null || isCommitted) return;
        OpitionData option = mQuestionAdapter.getData().get(position);
        // Single choice clears every mark and marks only the tapped option, while multiple choice
        // toggles the tapped option alone. Example: with B chosen, tapping D leaves only D on a
        // single-choice card, but B and D on a multiple-choice card.
        if (option.getItemType() == 1) {
            for (OpitionData o : mQuestionAdapter.getData()) {
                o.setCorrectType(0);
            }
            option.setCorrectType(1);
        } else {
            option.setCorrectType(option.getCorrectType() == 1 ? 0 : 1);
        }
        mQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * The answer is the chosen letters in order joined by ",", as the right answer is given.
     */
    private void commitAnswer() {
        if (mQuestion == null || isCommitted || mMessageHelp == null) return;
        StringBuilder answer = new StringBuilder();
        // Options are walked in list order, so the letters come out sorted whatever the tap order:
        // choosing D then A yields "A,D".
        for (OpitionData o : mQuestionAdapter.getData()) {
            if (o.getCorrectType() == 1) {
                if (answer.length() > 0) answer.append(",");
                answer.append(o.getSort());
            }
        }
        // With nothing chosen a toast is shown and the card stays open for another try.
        if (answer.length() == 0) {
            ToastUtils.showShort("请选择答案");
            return;
        }
        mMyAnswer = answer.toString();
        isCommitted = true;
        // Correctness is judged here by exact string comparison with the question's right answer,
        // so "A,D" counts only if the right answer is written exactly that way.
        mMessageHelp.commitAnswer(mQuestion.getQuestionId(), mMyAnswer, TextUtils.equals(mMyAnswer, mQuestion.getRightAnswer()));
        showQuestionState();
    }

    private void showRightAnswer() {
        if (mQuestion == null) return;
        // The result locks the card even if the student never committed.
        isCommitted = true;
        String rightAnswer = mQuestion.getRightAnswer() == null ? "" : mQuestion.getRightAnswer();
        // A missing right answer becomes "", which splits into one empty entry; that matches no
        // option letter, so no option gets state 2.
        List<String> rights = java.util.Arrays.asList(rightAnswer.split(","));
        for (OpitionData o : mQuestionAdapter.getData()) {
            // Right options become 2 whether chosen or not, chosen wrong ones become 3, and
            // unchosen wrong ones keep 0.
            if (rights.contains(o.getSort())) {
                o.setCorrectType(2);
            } else if (o.getCorrectType() == 1) {
                o.setCorrectType(3);
            }
        }
        mQuestionAdapter.notifyDataSetChanged();
        if (tvResult != null) {
            // Without a commit the result reads as unanswered; otherwise the same exact comparison
            // used at commit decides right or wrong.
            String mine = mMyAnswer == null ? "未作答" : (TextUtils.equals(mMyAnswer, rightAnswer) ? "回答正确" : "回答错误");
            tvResult.setText(mine + "，正确答案：" + rightAnswer);
            tvResult.setVisibility(View.VISIBLE);
        }
        if (tvCommit != null) tvCommit.setEnabled(false);
    }

    private void showQuestionState() {
        // tvTip is null until initWidget, so earlier calls do nothing; initWidget then calls this
        // itself.
        if (tvTip == null) return;
        if (mQuestion == null) {
            tvTip.setText("老师还没有发布题目");
            tvCommit.setVisibility(View.GONE);
            tvResult.setVisibility(View.GONE);
            return;
        }
        tvTip.setText(mQuestion.getQuestionType() == 2 ? "多选题" : "单选题");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setEnabled(!isCommitted);
        tvCommit.setText(isCommitted ? "已提交" : "提交");
        // After a commit the result label is left alone, so a result already shown is not hidden.
        if (!isCommitted) tvResult.setVisibility(View.GONE);
    }
}
