/*
 * Bottom popup offering a yes-or-no choice about reading sentences aloud. The two options work as
 * a radio pair through their selected state, and each tap reports the choice to an optional
 * listener. The views are looked up in initPopupContent, so onClick depends on that having run;
 * showDialog displays the popup.
 */
package com.privetix.lgwietls.word.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privetix.lgwietls.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class ReadAloudSentenceDialog extends BottomPopupView implements View.OnClickListener {
    TextView tvSentenceNo;
    TextView tvSentenceYes;
    OnChooseListener onChooseListener;

    public ReadAloudSentenceDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvSentenceNo = findViewById(R.id.tv_sentence_no);
        tvSentenceYes = findViewById(R.id.tv_sentence_yes);
        // The no option starts selected, and the listener is not told about this initial state, so
        // callers should assume false until the user taps.
        tvSentenceNo.setSelected(true);
        tvSentenceYes.setOnClickListener(this);
        tvSentenceNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sentence_no:
                // The listener fires before the selected states change, and it also fires when the
                // already selected option is tapped again.
                if (onChooseListener != null) {
                    onChooseListener.onChoose(false);
                }
                tvSentenceNo.setSelected(true);
                tvSentenceYes.setSelected(false);
                break;
            case R.id.tv_sentence_yes:
                if (onChooseListener != null) {
                    onChooseListener.onChoose(true);
                }
                tvSentenceYes.setSelected(true);
                tvSentenceNo.setSelected(false);

                break;
        }
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(boolean sentence);
    }

    public void showDialog() {
        // Each call creates a new XPopup builder around this same view instance.
        new XPopup.Builder(getContext()).asCustom(this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_read_alound_sentence;
    }

}
