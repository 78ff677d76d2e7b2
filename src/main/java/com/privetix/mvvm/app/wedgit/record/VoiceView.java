/*
 * A recording panel that switches between three child layouts: start, recording and finished.
 * Tapping the switch icon requests storage and audio permissions and then starts the shared
 * RecordManager and a ticking timer. Stopping, by button or at the time limit, makes the recorder
 * deliver a file to the result listener, which shows the finished layout and passes the path and
 * elapsed time to the OnUploadListener. The listeners are registered again on each attach and
 * cleared on detach while a recording is running.
 */
package com.privetix.mvvm.app.wedgit.record;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.rx.RxHelper;
import com.privetix.common.utils.FileUtil;
import com.privetix.common.utils.LGWToastUtils;
import com.privetix.common.utils.StringUtil;
import com.privetix.common.utils.TimeUtil;
import com.privetix.mvvm.app.R;
import com.privetix.video.view.LGAudioView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public class VoiceView extends RelativeLayout {

    private Context context;
    private final String TAG = "录音";
    private RecordManager recordManager;
    private File resultFile;
    private WaveView voiceLineView;
    private Disposable timeDisposable;
    /**
     * Last value from the recording timer, or the parsed time of an online recording; zero means
     * no usable recording.
     */
    private long recordTime;
    /**
     * Recording stops when the timer value equals this, matching the "/05:00" limit shown in
     * tvRecordTime.
     */
    final int maxRecordTime = 300;
    private TextView tvRecordTime, btnRecordCheck, btnStop, btnRecordReset;
    private ImageView ivSwitch;
    private RelativeLayout layoutStart;
    private LinearLayout layoutRecording;
    private LGAudioView recordAudioView;
    private ConstraintLayout layoutEnd;
    private OnUploadListener onUploadListener;
    /**
     * Set only by showRecordEndUI(String, String); lets the check button accept a recording that
     * has no local file.
     */
    private String onlineAudioPath;

    /**
     * Must be set before a recording finishes or the check button is pressed, because both call
     * the listener without a null check.
     */
    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_voice_view, this);
        layoutStart = view.findViewById(R.id.layout_start);
        layoutRecording = view.findViewById(R.id.layout_recording);
        layoutEnd = view.findViewById(R.id.layout_end);
        recordAudioView = view.findViewById(R.id.recordAudioView);
        btnStop = view.findViewById(R.id.btn_stop);
        ivSwitch = view.findViewById(R.id.ivSwitch);
        tvRecordTime = view.findViewById(R.id.tv_record_time);
        btnRecordCheck = view.findViewById(R.id.btn_check);
        btnRecordReset = view.findViewById(R.id.btn_reset);
        voiceLineView = view.findViewById(R.id.view_record_line);

        ivSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getPermission(context);
            }
        });

        btnStop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping makes the recorder call the result listener, which switches to the
                // finished layout and cancels the timer.
                recordManager.stop();
            }
        });

        //重录
        btnRecordReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the local file, or otherwise forgets the online path, and then starts a
                // new recording right away.
                if (resultFile != null) {
                    FileUtils.delete(resultFile);
                } else if (onlineAudioPath != null) {
                    onlineAudioPath = null;
                }
                recordTime = 0;
                showRecordingUI();
            }
        });

        //检查作答
        btnRecordCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes for a local file that exists with a non-zero time, or for any online
                // path, even when its time is zero.
                if ((resultFile == null || !resultFile.exists() || recordTime == 0) && onlineAudioPath == null) {
                    ToastUtils.showShort("录音文件保存出错请重新录制");
                    return;
                }
                onUploadListener.onCheckAnswer();
            }
        });
        initPlaySetting();
    }

    /**
     * resultFile, onlineAudioPath and recordTime are all cleared here.
     */
    public void resetUI() {
        // Unlike reset, this shows the start layout and does not start recording.
        layoutStart.setVisibility(VISIBLE);
        layoutRecording.setVisibility(GONE);
        layoutEnd.setVisibility(GONE);
        resultFile = null;
        onlineAudioPath = null;
        recordTime = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initPlaySetting();
        // The timer is disposed on detach, so a view attached again while the recording layout is
        // visible starts a new recording.
        if (layoutRecording.getVisibility() == VISIBLE && (timeDisposable == null || timeDisposable.isDisposed())) {
            showRecordingUI();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Acts only while the timer is running, so that an unfinished recording does not keep
        // calling back into a detached view.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            recordManager.stop();
            recordManager.setRecordStateListener(null);
            recordManager.setRecordResultListener(null);
            recordManager.setRecordSoundSizeListener(null);
        }
    }

    /**
     * 录音设置
     */
    private void initPlaySetting() {
        // getInstance() is called once and the result kept; format, encoder setting and output
        // folder are applied again on every call.
        if (recordManager == null) {
            recordManager = RecordManager.getInstance();
        }
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(9));
        recordManager.changeRecordDir(FileUtil.getRecordPath() + "/");
        // State changes are ignored; only recorder errors are shown, as a toast.
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Runs first so that resultFile holds the new file before the check below; with
                // recordTime still zero, for example after a stop before the first tick, nothing
                // is uploaded.
                showRecordEndUI(result);
                if (resultFile == null || !resultFile.exists() || recordTime == 0) {
                    ToastUtils.showShort("录音文件保存出错请重新录制");
                    return;
                }
                onUploadListener.onUpload(resultFile.getAbsolutePath(), recordTime);
            }
        });
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                // Each sound-size reading drives the wave animation.
                voiceLineView.setVolume(soundSize);
            }
        });
    }

    private void getPermission(Context context) {
        // The cast requires the view to be created with a FragmentActivity context; any other
        // context throws ClassCastException.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Throwable {
                        // RxPermissions emits true only when both requested permissions are
                        // granted.
                        if (granted) {
                            showRecordingUI();
                        } else {
                            LGWToastUtils.showShort("用户取消授权");
                        }
                    }
                });
    }

    private void showRecordingUI() {
        voiceLineView.setContinue();
        layoutStart.setVisibility(GONE);
        layoutRecording.setVisibility(VISIBLE);
        layoutEnd.setVisibility(GONE);
        // Recorder and timer start together; each emitted value becomes recordTime, so the text
        // and the time limit follow the timer, not the recorder.
        recordManager.start();
        timeDisposable = RxHelper.time().subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long second) throws Exception {
                recordTime = second;
                if (recordTime == maxRecordTime) {
                    recordManager.stop();
                }
                tvRecordTime.setText(TimeUtil.getSecondToMin(second) + "/05:00");
            }
        });
    }

    /**
     * Called from the result listener with the file from the recorder; it stores the file, pauses
     * the wave and loads the file into the player.
     */
    private void showRecordEndUI(File result) {
        resultFile = result;
        voiceLineView.setPause();
        layoutRecording.setVisibility(GONE);
        layoutStart.setVisibility(GONE);
        layoutEnd.setVisibility(VISIBLE);
        // Null when the recorder finishes without showRecordingUI having run in this view.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        recordAudioView.setUrl(result.getPath());
    }

    /**
     * Shows an already uploaded recording without recording anything; the time string is parsed
     * into recordTime, so the check button and later uploads use it.
     */
    public void showRecordEndUI(String onlineAudioPath,String onlineAudioTime) {
        this.onlineAudioPath = onlineAudioPath;
        recordTime = StringUtil.StringToInt(onlineAudioTime);
        voiceLineView.setPause();
        layoutRecording.setVisibility(GONE);
        layoutStart.setVisibility(GONE);
        layoutEnd.setVisibility(VISIBLE);
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        // The player gets the online path where the local version passes a file path.
        recordAudioView.setUrl(onlineAudioPath);
    }

}
