/*
 * A dialog that offers the photo album or the camera. Each button calls the matching method of the
 * cameraClickListener given to the constructor, if that listener is not null, and then dismisses
 * the dialog. The layout comes from getRootViewId, and initRootView wires the two buttons.
 */
package com.privetix.lgwietls.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.dialog.base.BaseDialogView;

/**
 * 选择相册/相机
 */
public class ChooseCameraDialog extends BaseDialogView {

    /**
     * May be null; the buttons then only dismiss the dialog.
     */
    private cameraClickListener clickListener;

    public ChooseCameraDialog(cameraClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void initRootView(Bundle savedInstanceState) {
        // Called before the lookups below, which read mRootView.
        super.initRootView(savedInstanceState);
        mRootView.findViewById(R.id.goPhotoAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.goPhotoAlbum();
                dismiss();
            }
        });
        mRootView.findViewById(R.id.takePicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.goTakePhoto();
                dismiss();
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_choose_camera_layout;
    }

    public interface cameraClickListener {
        void goPhotoAlbum();

        void goTakePhoto();
    }
}
