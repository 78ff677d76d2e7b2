/*
 * Compound view that plays back a recorded voice file with one toggle button and a progress bar.
 * Inflating the layout also gets the VoiceManager and registers listeners, so the manager's
 * callbacks drive the icon and the progress. Call setPlayFilePath before a tap or a startPlay
 * call. Each tap calls either startPlay or the manager's pause/resume toggle, depending on the
 * manager's isPlaying state.
 */
package com.privetix.lgwietls.view.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privetix.common.common.widget.CustomProgressBar;
import com.privetix.common.utils.LogUtil;
import com.privetix.lgwietls.R;
import com.privetix.mvvm.app.wedgit.record.VoiceManager;

/**
 * @Description 语音录制播放
 **/

public class PlayView extends RelativeLayout {
    private Context context;
    private ImageView ivSwitch;
    private CustomProgressBar percentView;
    private VoiceManager voiceManager;
    private final String TAG = "录音";
    /**
     * Scale for the progress bar: a playback position equal to this value maps to 100 percent. It
     * must use the same unit as the currentTime passed to playDoing.
     */
    private int maxRecordTime = 600;
    private String playFilePath;
    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_voice_view_play, this);
        ivSwitch = inflate.findViewById(R.id.ivSwitch);
        percentView = inflate.findViewById(R.id.cpView);
        initPlaySetting();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initPlaySetting() {
        // The manager is fetched only once and reused if initPlaySetting runs again. The play
        // listener and the click handler are still registered again on every call.
        if (voiceManager == null) {
            voiceManager = VoiceManager.getInstance(context);
        }
        initSetting();
        // The tap handler asks the manager for its live state instead of keeping a flag, so the
        // icon and the action can't get out of step with playback.
        ivSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (voiceManager.isPlaying()) {
                    stopPlay();
                } else {
                    startPlay();
                }
            }
        });
    }

    private void initSetting() {
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void voiceTotalLength(long totalTime, String path) {

            }

            @Override
            public void playStart() {
            }

            @Override
            public void playPause() {
                setPlayUI(true);
            }

            @Override
            public void playDoing(long currentTime, String path) {
                // Percent is currentTime * 100 / maxRecordTime, truncated to an int. With the
                // default 600, a currentTime of 150 gives 25.
                percentView.setSchedule((int) (currentTime  * (100d / maxRecordTime)));

            }

            @Override
            public void playFinish() {
                // Forces the bar to full on finish, whatever value the last playDoing call set.
                percentView.setSchedule(100);
                setPlayUI(true);
            }
        });
    }

    public void startPlay() {
        // The pause icon is shown before the path is checked.
        setPlayUI(false);
        if (!TextUtils.isEmpty(playFilePath)) {
            voiceManager.startPlay(playFilePath);
        }else {
            LogUtil.logI(TAG,"播放路径出错");
        }
    }

    public void stopPlay() {
        // The play icon comes back through the playPause and playFinish callbacks, not through
        // this method.
        voiceManager.continueOrPausePlay();
    }

    /**
     * true sets the ic_record_play image and false sets ic_record_pause.
     */
    private void setPlayUI(boolean isPlay) {
        if (isPlay) {
            ivSwitch.setImageResource(R.drawable.ic_record_play);
        } else {
            ivSwitch.setImageResource(R.drawable.ic_record_pause);
        }
    }

    public void setPlayFilePath(String playFilePath) {
        this.playFilePath = playFilePath;
    }
}
