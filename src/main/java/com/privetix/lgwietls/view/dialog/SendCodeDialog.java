/*
 * Shows a short, non-cancelable dialog with a message and an icon, and closes it by itself 1200 ms
 * after each show. Builder inflates the layout, fills the text and image, and returns the dialog
 * from create; the caller then calls show. show sets the window width to 65% of the screen and
 * schedules the dismiss through the Handler.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.privetix.lgwietls.R;

public class SendCodeDialog extends Dialog {
	
	/**
	 * Any message this handler receives dismisses the dialog; show is the only place that sends
	 * one.
	 */
	private Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismiss();
		};
	};

	public SendCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    public SendCodeDialog(Context context) {
    	this(context,R.style.SendCodeDialogStyle);
    }

    public void show() {
        super.show();
        // The attributes are changed after super.show so they apply to the created window; on a
        // 1080 px wide screen the width becomes 702 px.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.65); //宽高可设置具体大小
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Clears any pending dismiss first, so calling show again restarts the 1200 ms timer
        // instead of closing early.
        handler.removeCallbacksAndMessages(null);
        Message message = Message.obtain();
        handler.sendMessageDelayed(message, 1200);
    }
	
	
	public static class Builder {
		 private TextView dialog_tv;
		 private ImageView dialog_iv;
		 private Context mContext;
		 private SendCodeDialog  dialog;
		 
 
		 public Builder(Context context) {
			 this.mContext = context;
			 dialog=new SendCodeDialog(mContext);
		 }
		 
		 public SendCodeDialog create(String message,int id) {
			  LayoutInflater inflater = LayoutInflater.from(mContext);
			  View layout = inflater.inflate(R.layout.dialog_send_code_layout, null);
			  dialog_tv = layout.findViewById(R.id.dialog_tv);
			   dialog_iv = layout.findViewById(R.id.dialog_iv);
			   dialog_tv.setText(message);
			   dialog_iv.setImageResource(id);
			  dialog.setContentView(layout);
			  dialog.setCancelable(false);
			  return dialog;
		 }
	 }  

}
