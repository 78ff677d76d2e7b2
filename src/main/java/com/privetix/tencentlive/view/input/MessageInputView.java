/*
 * Chat input bar with a text field, a send button, an emoji toggle button and a grid of emoji
 * icons from FaceManager. The constructor inflates the layout, wires both buttons to onClick and
 * builds the grid. It also keeps the send button enabled only while the text holds a
 * non-whitespace character. Sent text and tapped emojis leave through the one InputMessageListener
 * given to addInputMessageListener. Calling init with the host activity adds keyboard tracking: a
 * shown keyboard closes the grid, and a hidden keyboard reports onDismiss unless mIsSendFace says
 * the grid was just opened.
 */
package com.privetix.tencentlive.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.view.face.Emoji;
import com.privetix.tencentlive.view.face.FaceManager;

import java.util.List;

public class MessageInputView extends FrameLayout implements View.OnClickListener {

    private final String TAG = MessageInputView.class.getSimpleName();

    /**
     * Emoji list from FaceManager; the adapter takes it in its constructor, and its getItemCount
     * also reads this field for the size.
     */
    private List<Emoji> emojiList;

    private RecyclerView mFaceLayout;
    private ImageView mBtnSend;
    private ImageView mBtnFace;
    private EditText mEtInput;
    protected FragmentActivity mActivity;
    /**
     * Set while the emoji grid is open; the keyboard callback in init checks it before reporting
     * onDismiss.
     */
    private boolean mIsSendFace;

    public MessageInputView(Context context) {
        this(context, null);
    }

    public MessageInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout's children here and returns this
        // view, so the lookups below search those children.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_message_input_view, this);

        mFaceLayout = view.findViewById(R.id.face_layout);
        mBtnSend = view.findViewById(R.id.btn_send);
        mBtnFace = view.findViewById(R.id.btn_face);
        mEtInput = view.findViewById(R.id.et_message_input);

        mBtnSend.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);

        emojiList = FaceManager.getEmojiList();
        GridLayoutManager layoutManager = null;
        // Ten columns in landscape, six in portrait; the orientation is read once here, so the
        // count stays fixed for this view's life.
        if (ScreenUtils.isLandscape()) {
            layoutManager = new GridLayoutManager(getContext(), 10);
        }else {
            layoutManager = new GridLayoutManager(getContext(), 6);
        }
        mFaceLayout.setLayoutManager(layoutManager);
        mFaceLayout.setAdapter(new FaceGVAdapter(emojiList, getContext()));

        mEtInput.requestFocus();
        hideFaceViewGroup();

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled and selected state both follow isEmptyString, so text of only spaces
                // leaves the button disabled.
                mBtnSend.setEnabled(!isEmptyString(s.toString()));
                mBtnSend.setSelected(!isEmptyString(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keyboard tracking starts only once this is called; before that, keyboard changes neither
     * close the grid nor report onDismiss.
     */
    public void init(FragmentActivity activity) {
        mActivity = activity;
        KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is showing, so the grid is closed and only
                // one panel stays open.
                if (height > 0) {
                    hideFaceViewGroup();
                } else if (height == 0 && !mIsSendFace && mInputMessageListener != null) {
                    mInputMessageListener.onDismiss();
                } else if (height > 0 && mInputMessageListener != null) {
                    hideFaceViewGroup();
                }
            }
        });
    }

    public void showSoftInput() {
        mEtInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            // Blank or whitespace-only text gets a toast and nothing is sent. Otherwise the text
            // goes to the listener and the field is cleared even if no listener is set, which also
            // disables the send button through the text watcher.
            if (isEmptyString(mEtInput.getText().toString())) {
                ToastUtils.showShort("不能发送空白消息");
                return;
            }
            if (mInputMessageListener != null)
                mInputMessageListener.onSendText(mEtInput.getText().toString());
            mEtInput.setText("");
        } else if (v.getId() == R.id.btn_face) {
            // The face button's selected state mirrors the grid's visibility, so each click
            // toggles the grid.
            if (v.isSelected()) {
                hideFaceViewGroup();
            } else {
                showFaceViewGroup();
            }
        }
    }

    private void showFaceViewGroup() {
        hideSoftInput();
        //软键盘收起时不触发onDismiss
        mIsSendFace = true;
        mFaceLayout.setVisibility(View.VISIBLE);
        mBtnFace.setSelected(true);
    }

    private void hideFaceViewGroup() {
        mIsSendFace = false;
        mFaceLayout.setVisibility(View.GONE);
        mBtnFace.setSelected(false);
    }

    /**
     * Hides the input method for the field's window and drops focus; showFaceViewGroup runs this
     * as its first step.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
        mEtInput.clearFocus();
    }

    /**
     * Each cell shows one Emoji bitmap, and tapping it passes that Emoji straight to onSendFace
     * rather than inserting it into the text field.
     */
    public class FaceGVAdapter extends RecyclerView.Adapter<FaceViewHolder>{

        private List<Emoji> list;
        private Context mContext;

        public FaceGVAdapter(List<Emoji> list, Context mContext) {
            this.list = list;
            this.mContext = mContext;
        }

        @Override
        public FaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_face, null);
            return new FaceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FaceViewHolder holder, int position) {
            final Emoji emoji = list.get(position);
            holder.iv.setImageBitmap(emoji.getIcon());
            holder.iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputMessageListener.onSendFace(emoji);
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojiList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    static class FaceViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public FaceViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.face_image);
        }
    }


    /**
     * True for null, empty or whitespace-only text, because every whitespace run is removed before
     * the emptiness test; e.g. three spaces become "" and count as empty, while " a " becomes "a".
     */
    private boolean isEmptyString(String message) {
        if (TextUtils.isEmpty(message)) {
            return true;
        }
        return TextUtils.isEmpty(message.trim().replaceAll("\\s*", ""));
    }

    /**
     * Only one listener is held; addInputMessageListener replaces any earlier one rather than
     * adding another.
     */
    private InputMessageListener mInputMessageListener;

    public void addInputMessageListener(InputMessageListener listener) {
        mInputMessageListener = listener;
    }

    public interface InputMessageListener {

        void onSendText(String text);

        void onSendFace(Emoji emoji);

        void onDismiss();
    }

    /**
     * Hides only the toggle button; the grid keeps its current visibility.
     */
    public void hideFaceBtnView() {
        mBtnFace.setVisibility(GONE);
    }
}
