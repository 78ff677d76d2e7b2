/*
 * A short-lived notice with a message and an icon that closes itself 1.2 seconds after showing.
 * Builder creates the dialog in its constructor, and create fills the layout and makes the dialog
 * non-cancelable. show sizes the window and posts a delayed message whose handler calls dismiss.
 */
package com.privetix.lgwietls.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.privetix.lgwietls.R;

public class FeedBackSuccessDialog extends Dialog {

    /**
     * Any message closes the dialog; the handler uses the looper of the thread that created the
     * dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismiss();
        }
    };

    public FeedBackSuccessDialog(@NonNull Context context) {
        this(context, R.style.SendCodeDialogStyle);
    }

    public FeedBackSuccessDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
    }

    public static class Builder {
        private Context mContext;
        private TextView dialog_tv;
        private ImageView dialog_iv;

        private FeedBackSuccessDialog dialog;

        public Builder(Context mContext) {
            this.mContext = mContext;
            dialog = new FeedBackSuccessDialog(mContext);
        }

        public FeedBackSuccessDialog create(String message,int resId) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_feedback_success_layout, null, false);
            dialog_tv = layout.findViewById(R.id.dialog_tv);
            dialog_iv = layout.findViewById(R.id.dialog_iv);
            dialog_tv.setText(message);
            dialog_iv.setImageResource(resId);
            dialog.setContentView(layout);
            // The back key does not close it; the delayed message posted in show does.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int width = ScreenUtils.getScreenWidth();
        // 65% of the screen width, e.g. 1080 px gives 702; the height wraps the content.
        attributes.width = (int)(0.65*width);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(attributes);
        // Each show posts a new empty message, so the dialog closes 1200 ms after that show.
        handler.sendMessageDelayed(Message.obtain(),1200);
    }
}
