/*
 * A dialog with no title, shown after sign-up. Tapping addTeacherTv calls goAddTeacher on the
 * listener, if one was given, and leaves the dialog open. Only dismissIv closes it.
 */
package com.privetix.lgwietls.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.dialog.base.BaseDialogView;

public class SignUpSuccessDialog extends BaseDialogView {
    private AddTeacherListener listener;

    public SignUpSuccessDialog(AddTeacherListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initRootView(Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);
        mRootView.findViewById(R.id.addTeacherTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this call, so the host decides whether to dismiss
                // it.
                if (listener != null)
                    listener.goAddTeacher();
            }
        });
        mRootView.findViewById(R.id.dismissIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_sign_up_success_layout;
    }

    /**
     * Returning true asks the base dialog to drop its title bar.
     */
    @Override
    protected boolean isNoTitle() {
        return true;
    }

    public interface AddTeacherListener {
        void goAddTeacher();
    }
}
