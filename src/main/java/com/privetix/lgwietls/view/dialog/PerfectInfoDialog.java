/*
 * Dialog with no title. Back presses and outside touches do not close it; the close icon dismisses
 * it and then calls the listener's close, and tapping the top area dismisses it and then calls ok.
 * Each time the root view is set up, it sets the IdentSPUtil show flag to false.
 */
package com.privetix.lgwietls.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privetix.factory.sp.IdentSPUtil;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.dialog.base.BaseDialogView;

public class PerfectInfoDialog extends BaseDialogView {

    private RelativeLayout topRL;
    private ImageView closeDia;
    private infoDialogListener listener;

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_perfect_info_layout;
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }


    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setPerfectInfoDialogListener(infoDialogListener listener){
        this.listener = listener;
    }


    @Override
    protected void initRootView(Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);
        setCancelable(false);
        IdentSPUtil.INSTANCE.setIsShowedInfoDia(false);
        topRL = mRootView.findViewById(R.id.topRL);
        closeDia = mRootView.findViewById(R.id.closeDia);
        closeDia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss runs before the listener, and the listener is optional, so a dialog
                // shown without one simply closes.
                if (listener != null){
                    listener.close();
                }
            }
        });
        topRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.ok();
                }
            }
        });
    }

    public interface infoDialogListener{
        void close();
        void ok();
    }

}
