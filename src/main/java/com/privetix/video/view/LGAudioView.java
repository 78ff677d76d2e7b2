/*
 * Concrete audio view that supplies the control layout to LGAudioBaseView and keeps its content
 * frame so a gray background can be added to the base gray styling.
 */
package com.privetix.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privetix.video.R;

public class LGAudioView extends LGAudioBaseView {

    /**
     * Assigned by initContentView during the base constructor; it has no initializer, so that
     * value is not overwritten afterwards.
     */
    private FrameLayout layoutContent;

    public LGAudioView(Context context) {
        super(context);
    }

    public LGAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lgvideo_layout_audio_control_view;
    }

    @Override
    public void initContentView() {
        layoutContent = findViewById(R.id.layout_content);
    }

    public void showGreyBg() {
        showGrayModel();
        layoutContent.setBackgroundResource(R.drawable.shape_bg_audio_gray);
    }
}
