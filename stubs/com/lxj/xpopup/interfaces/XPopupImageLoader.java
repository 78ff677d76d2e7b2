// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader (the XPopup library is not
// served): how the image viewer loads an image into a view and gets it as a file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);

    /** May block; called off the main thread. */
    File getImageFile(Context context, Object uri);
}
