/*
 * Bottom sheet for typing a chat message. The field and send button are wired in initPopupContent,
 * and init then clears the field, makes it focusable again and opens the keyboard. The keyboard
 * send action goes through the button click, so both paths share the empty check before the text
 * goes to OnContentListener. The popup neither clears nor closes itself after sending. showPop
 * builds the XPopup wrapper on the first call and reuses it after that.
 */
package com.privetix.tencentlive.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.common.utils.LGWToastUtils;
import com.privetix.tencentlive.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.util.KeyboardUtils;

public class LiveInputMessagePop extends BottomPopupView {
    private EditText editComment;
    private TextView btn_send;
    private OnContentListener mOnContentListener;

    /**
     * Kept for building the XPopup wrapper in showPop.
     */
    private Context context;

    public LiveInputMessagePop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_input_message;
    }

    /**
     * Undoes setFocusable(false) from initPopupContent and drops any earlier text before opening
     * the keyboard.
     */
    @Override
    protected void init() {
        super.init();
        editComment.setText("");
        editComment.setFocusable(true);
        editComment.setFocusableInTouchMode(true);
        editComment.requestFocus();
        KeyboardUtils.showSoftInput(editComment);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        editComment = findViewById(R.id.et_message_input);
        editComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        btn_send = findViewById(R.id.btn_send);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The keyboard send key is routed to the button so it follows the same empty
                    // check and listener.
                    btn_send.performClick();
                    return true;
                }
                return false;
            }
        });
        // Focus stays off until init turns it back on.
        editComment.setFocusable(false);
        // The send button stays disabled until text is typed; onTextChanged below keeps it in
        // step.
        btn_send.setEnabled(false);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard send path uses performClick, which runs this listener even while
                // the button is disabled, so this check is what stops empty messages.
                // Whitespace-only text still passes.
                if (TextUtils.isEmpty(editComment.getText().toString())) {
                    LGWToastUtils.showShort("不能发送空消息哦！");
                    return;
                }
                if (mOnContentListener != null) {
                    mOnContentListener.onContent(editComment.getText().toString());
                }
            }
        });

        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    btn_send.setEnabled(true);
                } else {
                    btn_send.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private BasePopupView show;

    /**
     * autoOpenSoftInput is off because init opens the keyboard itself.
     */
    public void showPop() {
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(context)
                    .autoOpenSoftInput(false)
                    .popupType(PopupType.Bottom)
                    .asCustom(this)
                    .show();
        }
    }

    public void setOnContentListener(OnContentListener mOnContentListener) {
        this.mOnContentListener = mOnContentListener;
    }

    public interface OnContentListener {
        void onContent(String content);
    }
}
