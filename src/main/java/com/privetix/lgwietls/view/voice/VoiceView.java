/*
 * A press-and-hold voice recorder widget. Touching the mic image starts permission checks and then
 * MP3 recording through the RecordManager instance, while a ticker updates the elapsed-time text
 * and a circular progress view. Releasing or cancelling the touch, or reaching the tick limit,
 * stops the UI and the recorder. The recorder's result callback then opens a popup with the file
 * and duration, and an upload from that popup is passed on to the outer listener. The isHolding
 * flag is shared between the touch handler and the asynchronous permission callback, and the
 * recorder listeners are registered on attach and cleared on detach.
 */
package com.privetix.lgwietls.view.voice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.rx.RxHelper;
import com.privetix.common.utils.FileUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.TimeUtil;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.callback.OnUploadListener;
import com.privetix.lgwietls.wedgit.recordvoice.MyRecordVoicePop;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class VoiceView extends RelativeLayout {
    private final String TAG = "录音";
    private VoiceLineView voiceLineView;
    private RecordManager voiceManager;
    private long recordTime;
    /**
     * Tick count at which recording is stopped automatically; the ticker compares recordTime
     * against it.
     */
    final int maxRecordTime = 60 * 10;
    private OnUploadListener onUploadListener;
    private Context context;
    private ImageView ivSwitch;
    private Disposable timeDisposable;
    /**
     * Set on press and cleared on release, so a permission result that arrives after the finger is
     * lifted does not start a recording.
     */
    private boolean isHolding;

    /**
     * When false, a press only shows a toast and a release does nothing.
     */
    private boolean isEnable = true;
    private CirclePercentView percentView;
    private MyRecordVoicePop voicePop;

    public void setEnable(boolean enable) {
        isEnable = enable;
    }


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
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_voice_view, this);
        voiceLineView = contentView.findViewById(R.id.voice_view_line);
        ivSwitch = contentView.findViewById(R.id.ivSwitch);
        percentView = contentView.findViewById(R.id.cpView);
        voiceLineView.setVisibility(GONE);
        initPlaySetting();

    }


    @SuppressLint("ClickableViewAccessibility")
    private void initPlaySetting() {
        if (voiceManager == null) {
            voiceManager = RecordManager.getInstance();
        }

        // These settings are applied to the recorder returned by getInstance: MP3 format, encoding
        // config 9, and output into the record path with a trailing slash.
        voiceManager.changeFormat(RecordConfig.RecordFormat.MP3);
        voiceManager.changeRecordConfig(voiceManager.getRecordConfig().setEncodingConfig(9));
        voiceManager.changeRecordDir(FileUtil.getRecordPath() + "/");

        initSetting();


        // Returning true consumes the whole gesture, so the later UP and CANCEL events reach this
        // listener.
        ivSwitch.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.logI(TAG, "按下");
                        isHolding = true;
                        if (isEnable) {
                            getPermission(context);
                        } else {
                            ToastUtils.showShort("您需要删除原来的录音才可以上传新的录音哦~");
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled like a release, so the recording stops if the gesture is
                    // taken away from this view.
                    case MotionEvent.ACTION_CANCEL:
                        LogUtil.logI(TAG, "放开");
                        isHolding = false;
                        if (isEnable) {
                            setStopRecordUI();
                            // Stopping the recorder is what leads to onResult, which opens the
                            // popup.
                            voiceManager.stop();
                        }
                        break;
                }
                return true;
            }
        });

    }

    private void initSetting() {
        voiceManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    case RECORDING:
                        break;
                    case STOP:
                        break;
                }
            }

            @Override
            public void onError(String error) {
            }
        });

        voiceManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // recordTime holds the last tick value, and it is used as both the name and the
                // duration; for example, 42 ticks gives the name "42" and a duration of 42.
                showMyRecordPop(recordTime + "", result.getAbsolutePath(), recordTime);

            }
        });
    }


    @SuppressLint("CheckResult")
    private void getPermission(Context context) {
        //请求录音权限
        new RxPermissions((FragmentActivity) context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasPermission) throws Throwable {
                        // If permission is granted but the finger is already up, nothing starts
                        // and no toast is shown.
                        if (hasPermission && isHolding) {
                            setStartRecordUI();
                            voiceManager.start();
                        } else if (!hasPermission) {
                            ToastUtils.showShort("用户取消授权");
                        }
                    }
                });
    }

    private void setStartRecordUI() {
        voiceLineView.setVisibility(VISIBLE);
        voiceLineView.startAni();
        ivSwitch.setImageResource(R.drawable.ic_record_pause);
        // Each start creates a new subscription and stores it here, so setStopRecordUI can dispose
        // of it.
        timeDisposable = RxHelper.time()
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        recordTime = aLong;
                        // This is an exact equality check. At tick 600 the UI and recorder are
                        // stopped, and the text and progress are not updated for that tick.
                        if (recordTime == maxRecordTime) {
                            //最大限制为10分钟
                            setStopRecordUI();
                            voiceManager.stop();
                            return;
                        }
                        voiceLineView.setText(TimeUtil.getSecondToMinEn(aLong));
                        // percentage of the 600 second maximum
                        float p = (float) ((double) aLong * (100.0 / 600));
                        percentView.setPercentage(p);
                    }
                });
    }


    private void setStopRecordUI() {
        voiceLineView.stopAni();
        voiceLineView.setVisibility(GONE);
        ivSwitch.setImageResource(R.drawable.ic_record_mic);
        percentView.setPercentage(0);
        // The null check matters because a release can happen before any recording started, for
        // example while permission is still pending.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listeners are registered again here because onDetachedFromWindow cleared them on the
        // recorder instance.
        initSetting();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listeners stops the recorder from calling back into a view that is no
        // longer attached.
        voiceManager.setRecordStateListener(null);
        voiceManager.setRecordResultListener(null);
    }


    void showMyRecordPop(String name, String path, Long time) {
        // The popup is created once and reused; its data and upload listener are replaced on each
        // result.
        if (voicePop == null) {
            voicePop = new MyRecordVoicePop(context);
        }
        voicePop.setData(time, name, path);
        voicePop.setListener(new OnUploadListener() {
            @Override
            public void onUpload(@NotNull String filePath, long dur) {
                if (onUploadListener != null) {
                    onUploadListener.onUpload(filePath, dur);
                }
                // The popup is dismissed after an upload even when no outer listener is set.
                voicePop.dismiss();
            }
        });
        voicePop.showPop();
    }


}
