/*
 * Drives an in-place voice recording panel with two states: recording, with a live volume wave and
 * an elapsed-time label, and ended, with playback of the result plus reset and confirm buttons.
 * startRecord asks for storage and microphone permission; when both are granted, showRecordingUI
 * starts the shared RecordManager and a tick timer. Stopping, by button or at the time cap, makes
 * the recorder deliver a file to the result listener, which switches to showRecordEndUI. An
 * already uploaded recording can be shown instead through the public showRecordEndUI(url,
 * seconds), and confirm passes either the local file or the online path, with the duration and
 * switch state, to the registered OnAudioRecordResultListener.
 */
package com.privetix.mvvm.app.wedgit.record;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.rx.RxHelper;
import com.privetix.common.utils.FileUtil;
import com.privetix.common.utils.LGWToastUtils;
import com.privetix.common.utils.LogUtil;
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

public class AudioRecordView extends RelativeLayout {

    private ConstraintLayout layoutEnd;
    private WaveView voiceLineView;
    private TextView tvRecordTime;
    private LinearLayout layoutRecording;
    private TextView btnStop;
    private TextView btnRecordCheck;
    private TextView btnRecordReset;
    private LGAudioView recordAudioView;
    private Switch mSwitchpermission;
    /**
     * Elapsed ticks from the timer, or the parsed seconds of an online recording; 0 means nothing
     * usable was recorded.
     */
    private long recordTime;

    private Disposable timeDisposable;
    private RecordManager recordManager;
    /**
     * File delivered by the recorder's result callback; resetUI sets it back to null.
     */
    private File resultFile;
    /**
     * URL of an already uploaded recording shown through showRecordEndUI(String, String).
     */
    private String onlineAudioPath;
    private OnAudioRecordResultListener mResultListener;

    /**
     * Only one listener is held, and a later call replaces the earlier one. The confirm button
     * uses it directly, so it must be added before the end state is confirmed.
     */
    public void addOnAudioRecordResultListener(OnAudioRecordResultListener resultListener) {
        this.mResultListener = resultListener;
    }

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_record_audio, this);
        layoutRecording = view.findViewById(R.id.layout_recording);
        layoutEnd = view.findViewById(R.id.layout_end);
        recordAudioView = view.findViewById(R.id.recordAudioView);
        btnStop = view.findViewById(R.id.btn_stop);
        tvRecordTime = view.findViewById(R.id.tv_record_time);
        btnRecordCheck = view.findViewById(R.id.btn_check);
        btnRecordReset = view.findViewById(R.id.btn_reset);
        voiceLineView = view.findViewById(R.id.view_record_line);
        mSwitchpermission = view.findViewById(R.id.switch_permission);

        // The panel starts with the end state hidden; the recording layout keeps its inflated
        // visibility until showRecordingUI or resetUI sets it.
        layoutEnd.setVisibility(GONE);
        btnStop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping does not change the UI here; the recorder's result callback does that
                // through showRecordEndUI.
                recordManager.stop();
            }
        });

        btnRecordReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultFile != null) {
                    // Only one source is cleared: a local file takes precedence, and the online
                    // path is dropped only when no local file was set.
                    FileUtils.delete(resultFile);
                }else if(onlineAudioPath != null){
                    onlineAudioPath = null;
                }

                recordTime = 0;
                // Resetting starts a new recording right away, without asking for permission
                // again.
                showRecordingUI();
            }
        });

        btnRecordCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fails when there is no usable local file (null, deleted, or recorded for 0
                // ticks) and no online path either.
                if ((resultFile == null || !resultFile.exists() || recordTime == 0) && onlineAudioPath == null) {
                    ToastUtils.showShort("录音文件保存出错请重新录制");
                } else {
                    // Prefers the local file while it still exists and otherwise falls back to the
                    // online path.
                    String audioPath = resultFile != null && resultFile.exists() ? resultFile.getPath() : onlineAudioPath;
                    mResultListener.onUpload(audioPath, recordTime, mSwitchpermission.isChecked());
                }
            }
        });

        initPlaySetting();
    }

    public void startRecord() {
        getPermission(getContext());
    }

    /**
     * Hides both states and forgets the local file; recordTime and onlineAudioPath keep their
     * values.
     */
    public void resetUI(){
        layoutRecording.setVisibility(GONE);
        layoutEnd.setVisibility(GONE);
        resultFile = null;
    }

    private final String TAG = "录音";
    /**
     * Tick count at which the timer stops the recorder; with one tick per second, this matches the
     * fixed "/05:00" in the time label.
     */
    final int maxRecordTime = 300;

    /**
     * RecordManager comes from getInstance and is shared, so its format, directory and listeners
     * apply to every user of it. This method runs both from the constructor and on each attach,
     * reinstalling the listeners that onDetachedFromWindow clears.
     */
    private void initPlaySetting() {
        // 录音管理器
        if (recordManager == null) {
            recordManager = RecordManager.getInstance();
        }

        // 设置录音保存路径
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(9));
        // The trailing separator is appended because the directory is passed as a plain path
        // string.
        recordManager.changeRecordDir(FileUtil.getRecordPath()+ "/");

        // 状态监听
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });

        // 录音结果监听
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // showRecordEndUI assigns resultFile first, so the check after it tests the file
                // just delivered; recordTime 0 means the stop came before the first tick.
                showRecordEndUI(result);
                if(resultFile == null || !resultFile.exists() || recordTime == 0){
                    ToastUtils.showShort("录音文件保存出错请重新录制");
                }
            }
        });

        // 音量大小监听
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                voiceLineView.setVolume(soundSize);
            }
        });
    }

    private void getPermission(Context context) {
        LogUtil.logD(AudioRecordView.class.getName(), "getPermission");
        RxPermissions rxPermission;
        // The cast requires this view to have a FragmentActivity as its context; any other context
        // type throws ClassCastException here.
        rxPermission = new RxPermissions((FragmentActivity) context);
        // The combined request emits a single Boolean, true only when both permissions are
        // granted.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        if (aBoolean) {
                            showRecordingUI();
                        } else {
                            // 当所有权限都允许之后，返回true
                            LGWToastUtils.showShort("用户取消授权");
                        }
                    }
                });
    }

    private void showRecordingUI() {
        LogUtil.logD(AudioRecordView.class.getName(), "startRecord");
        voiceLineView.setContinue();
        layoutRecording.setVisibility(VISIBLE);
        layoutEnd.setVisibility(GONE);
        // The recorder starts before the timer subscribes, so recordTime counts from the start of
        // recording.
        recordManager.start();

        // This timer is disposed in showRecordEndUI, once a result or an online recording is
        // shown, or when the view is detached while recording.
        timeDisposable = RxHelper.time().subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long time) throws Exception {
                recordTime = time;

                // Equality is enough because the counter rises one step at a time; stopping at the
                // cap fires the result callback, which disposes this timer.
                if (recordTime == maxRecordTime) {
                    recordManager.stop();
                }

                tvRecordTime.setText(TimeUtil.getSecondToMin(time) + "/05:00");
            }
        });
    }

    private void showRecordEndUI(File result) {
        resultFile = result;
        voiceLineView.setPause();
        layoutRecording.setVisibility(GONE);
        layoutEnd.setVisibility(VISIBLE);

        // Ends the tick timer; the last recordTime value stays as the recording's duration.
        if (timeDisposable != null) timeDisposable.dispose();

        recordAudioView.setUrl(result.getPath());
    }

    /**
     * Shows an online recording without a local file. The seconds string is parsed into
     * recordTime, which confirm later passes as the duration.
     */
    public void showRecordEndUI(String url,String seconds) {
        onlineAudioPath = url;
        recordTime = StringUtil.StringToInt(seconds);
        voiceLineView.setPause();
        layoutRecording.setVisibility(GONE);
        layoutEnd.setVisibility(VISIBLE);

        if (timeDisposable != null) timeDisposable.dispose();

        recordAudioView.setUrl(url);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initPlaySetting();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is still live only while recording, so the recorder is stopped only then. The
        // listeners are cleared in every case, so the shared RecordManager keeps no reference to a
        // detached view.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            recordManager.stop();
        }
        recordManager.setRecordStateListener(null);
        recordManager.setRecordResultListener(null);
        recordManager.setRecordSoundSizeListener(null);
    }

    public interface OnAudioRecordResultListener {
        /**
         * Receives the chosen path, the duration in recordTime units, and whether the switch is
         * checked.
         */
        void onUpload(String audioPath, long duration, boolean showDetails);
    }
}
