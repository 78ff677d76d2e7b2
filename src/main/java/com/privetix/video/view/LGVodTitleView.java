package com.privetix.video.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.component.TitleView;

/**
 * Title bar of the course player: back button, video name and time, shown in full screen.
 */
public class LGVodTitleView extends TitleView {

    public LGVodTitleView(Context context) {
        super(context);
    }

    public LGVodTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LGVodTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
