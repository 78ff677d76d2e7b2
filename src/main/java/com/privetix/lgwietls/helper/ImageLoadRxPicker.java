/*
 * Lets the RxPicker image picker load images through GlideUtil's cache-based loader, ignoring the
 * requested width and height.
 */
package com.privetix.lgwietls.helper;

import android.widget.ImageView;

import com.caimuhao.rxpicker.utils.RxPickerImageLoader;
import com.privetix.common.utils.glide.GlideUtil;

public class ImageLoadRxPicker implements RxPickerImageLoader {
    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        GlideUtil.loadImageFormCache(path, imageView);
    }
}
