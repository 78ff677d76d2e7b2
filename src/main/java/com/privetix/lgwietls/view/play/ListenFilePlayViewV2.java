/*
 * A compound view that plays a list of listening audio files in order, downloading each one into a
 * local cache before it plays. A play tap turns the current pathList entry into a URL and names
 * the cached file by that URL's MD5. It then either plays the file through MediaPlayerHelp or
 * downloads it on an RxJava io thread while a progress dialog is shown. The isPlay and isPauseIng
 * flags are shared by the click handler and the VoiceManager callbacks; they choose the icon and
 * what the next tap does. The owner must call destoryView on teardown.
 */
package com.privetix.lgwietls.view.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.utils.FileUtil;
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp;
import com.privetix.lgwvideo.audio.helper.OnMediaPlayerHelperListener;
import com.privetix.lgwvideo.audio.helper.OnProgressListener;
import com.privetix.factory.net.HttpUtil;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.dialog.DownListenFileDialog;
import com.privetix.mvvm.app.wedgit.record.VoiceManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 描述：听力文件播放 View
 * 功能：播放听力文件+听力文件下载
 */
public class ListenFilePlayViewV2 extends FrameLayout {
    private Context mContext;
    //播放相关
    private ImageView playIv;//开始/暂停
    private TextView playTimeTv;//当前播放时间
    private TextView totalTimeTv;//总时间
    private SeekBar playSeekBar;//进度条
    private ImageView heduiIv;//核对
    private TextView heduiTv;//核对
    private LinearLayout heduiLL;//核对 线性布局
    private VoiceManager voiceManager;
    //播放暂停状态
    private boolean isPlay = false;
    private boolean isPauseIng = false;
    private MediaPlayerHelp playerHelp;
    private String playUrl;//播放地址 后缀
    private List<String> pathList;//多个播放的地址
    /**
     * Index into pathList of the file to play. playFinish advances it and resets it to 0 after the
     * last file; setPlayUrls also resets it.
     */
    private int playTag = 0;//播放的第几个文件
    //音频文件下载
    private DownLoadListener listener;//下载监听
    private DownListenFileDialog downDialog;
    private Disposable disposable;
    private String TAG = "ListenFilePlayView";

    /**
     * Runs on the main looper so the download thread can hand off UI work. Message 1 carries the
     * progress text for the dialog; message 2 carries the cached file name to start playing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //进度
                    if (downDialog != null && downDialog.isShowing())
                        downDialog.setDownTvStr((String) msg.obj);
                    break;
                case 2:
                    String path = (String) msg.obj;
                    // Playback starts only for a non-empty file name.
                    if (!TextUtils.isEmpty(path))
                        startPlayFile((String) msg.obj);
                    break;
            }
        }
    };

    public ListenFilePlayViewV2(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ListenFilePlayViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListenFilePlayViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Receives taps on the check-answer row; while it is null, those taps do nothing.
     */
    private OnClickListener llListener;

    public void setLlListener(OnClickListener llListener) {
        this.llListener = llListener;
    }

    /**
     * Meant for the host's lifecycle. Only a running file is paused, and isPauseIng is set so that
     * the next play tap takes the resume branch instead of reloading the file.
     */
    public void onPause() {
        Log.e("播放View", "onPause: " + isPlay);
        if (isPlay) {
            isPauseIng = true;
            isPlay = false;
            playIv.setImageResource(R.mipmap.icon_play_start);
            voiceManager.pausePlayListenFile();
        }
    }

    /**
     * Only logs; playback does not restart here, and the user resumes with the play button.
     */
    public void onResume() {
        Log.e("播放View", "onResume: " + isPauseIng);
    }

    private void init(Context context) {
        pathList = new ArrayList<>();
        mContext = context;
        // Inflated without a parent and then added, so the layout's root becomes a child of this
        // FrameLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_listen_file_play_view_v2, null);
        this.addView(view);
        playIv = view.findViewById(R.id.playIv);
        playTimeTv = view.findViewById(R.id.playTimeTv);
        totalTimeTv = view.findViewById(R.id.totalTimeTv);
        playSeekBar = view.findViewById(R.id.playSeekBar);
        heduiIv = view.findViewById(R.id.heduiIv);
        heduiLL = view.findViewById(R.id.heduiLL);
        heduiTv = view.findViewById(R.id.heduiTv);
        playIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three cases. If audio is running, it pauses. If it was paused mid-file, the same
                // pausePlayListenFile call is issued and the file is marked as running again.
                // Otherwise the current file loads from the start.
                if (isPlay) {
                    //暂停
                    isPlay = false;
                    isPauseIng = true;
                    voiceManager.pausePlayListenFile();
                } else {
                    if (isPauseIng) {
                        //播放到一半的时候暂停了
                        voiceManager.pausePlayListenFile();
                        isPlay = true;
                        isPauseIng = false;
                    } else {
                        //初次开始播放
                        playListenFile();
                    }
                }
            }
        });
        heduiLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llListener != null)
                    llListener.onClick(v);
            }
        });
        // Runs after the widget lookups, because the VoiceManager setup writes to playSeekBar and
        // the time text views.
        initPlayingSetting();
    }

    //进行播放
    private void playListenFile() {
        // Reset first, so an out-of-range playTag or an empty list leaves playUrl empty and shows
        // the toast. For example, with three paths and playTag 1, the second path is used.
        playUrl = "";

        if (playTag < pathList.size() && pathList.size() > 0) {
            playUrl = pathList.get(playTag);
        }
        if (!TextUtils.isEmpty(playUrl)) {
            setPlayPath("https://app.example" + playUrl);
        } else {
            ToastUtils.showShort("请先设置播放链接");
        }
        Log.e("播放", playUrl);
    }

    //初始化播放设置
    private void initPlayingSetting() {
        // Both helpers are obtained through getInstance and set up only while their field is still
        // null. The MediaPlayerHelp listeners here only log.
        if (playerHelp == null) {
            playerHelp = MediaPlayerHelp.getInstance();
            playerHelp.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    Log.e(TAG, "onProgress: " + progress);
                }
            });
            playerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
                @Override
                public void onPrepared(int duration) {
                    Log.e(TAG, "onPrepared: " + duration);
                }

                @Override
                public void onStart() {
                    Log.e(TAG, "onStart: ");
                }

                @Override
                public void onPause() {
                    Log.e(TAG, "onPause: ");
                }

                @Override
                public void onComplete() {
                    Log.e(TAG, "onComplete: ");
                }

                @Override
                public void onError(String error) {
                    Log.e(TAG, "onError: " + error);
                }

                @Override
                public void onResume() {
                    Log.e(TAG, "onResume: ");
                }

                @Override
                public void onStop() {
                    Log.e(TAG, "onStop: ");
                }
            });
        }
        // VoiceManager drives the seek bar and reports total length, elapsed time, pause and
        // finish through the callback below.
        if (voiceManager == null) {
            //监听
            voiceManager = VoiceManager.getInstance(mContext);
            voiceManager.setSeekBarListener(playSeekBar);
            voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
                @Override
                public void voiceTotalLength(long totoalL, String timeStr) {
                    //设置总时长
                    totalTimeTv.setText("/ " + timeStr);
                }

                @Override
                public void playDoing(long currentL, String timeStr) {
                    Log.e("播放监听", "playDoing:isPlay= " + isPlay + ",isPauseIng=" + isPauseIng);
                    playTimeTv.setText(timeStr);
                    // The start icon shows when stopped or paused. The pause icon shows only when
                    // isPlay is true and isPauseIng is false.
                    if (!isPlay && !isPauseIng) {
                        playIv.setImageResource(R.mipmap.icon_play_start);
                    } else {
                        if (isPauseIng) {
                            playIv.setImageResource(R.mipmap.icon_play_start);
                        } else {
                            playIv.setImageResource(R.mipmap.icon_play_pause);
                        }
                    }
                }

                @Override
                public void playPause() {
                    Log.e("播放监听", "playPause: ");
                    // A pause reported by the player sets the same flags as a pause tap, so the
                    // next tap resumes.
                    isPauseIng = true;
                    isPlay = false;
                    playIv.setImageResource(R.mipmap.icon_play_start);
                }

                @Override
                public void playStart() {
                    Log.e("播放监听", "playStart: ");
                }

                @Override
                public void playFinish() {
                    playIv.setImageResource(R.mipmap.icon_play_start);
                    isPauseIng = false;
                    isPlay = false;
                    //判断是否是最后一个，不是则继续播放下一个
                    if (playTag < pathList.size() - 1) {
                        playTag++;
                        playListenFile();
                    } else {
                        ToastUtils.showShort("播放完成");
                        playTag = 0;
                    }
                }
            });
        }
    }

    //播放
    private void setPlayPath(String url) {
        // The MD5 of this string names the cache file, so the existence check and the download use
        // the same name, and a repeated address reuses the file already saved.
        String md5 = FileUtil.stringToMD5("https://app.example" + url);
        Log.e(TAG, "地址: " + md5);
        boolean fileExist = FileUtil.isListenFileExist(md5);
        if (fileExist) {
            Log.e(TAG, "setPlayPath:文件存在 ");
            //如果要播放的文件存在，就播放文件
            startPlayFile(md5);
        } else {
            Log.e(TAG, "setPlayPath:文件不存在 ");
            //下载文件
            startDownListenFile(url, md5);
        }
    }

    /**
     * The flags are set before the path is handed over, so the progress callback shows the pause
     * icon. The file is read from the listen cache directory under its MD5 name.
     */
    private void startPlayFile(String md5) {
        isPlay = true;
        isPauseIng = false;
        String listenPath = FileUtil.getListenPath();
        playerHelp.setPath(listenPath + File.separator + md5, true);
    }

    //音频文件不存在时先下载，下载完成后再去播放
    private void startDownListenFile(String url, String md5) {
        // Only one download runs at a time. While the previous Disposable is live, a new request
        // just shows a toast and returns. The field is cleared on completion, on error, on a write
        // failure and in destoryView.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                ToastUtils.showShort("正在下载");
                return;
            }
        }
        // The request and the observer callbacks run on io threads, so the copy below stays off
        // the main thread. Progress and the start of playback are posted through mHandler.
        HttpUtil.downloadFile(url).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that the guard above and destoryView can see and cancel the
                        // running download.
                        disposable = d;
                        //显示Dialog
                        showDownProgressDialog();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            long totalLength = responseBody.contentLength();
                            Log.e(TAG, "onNext:totalLength=" + totalLength);
                            InputStream in = responseBody.byteStream();
                            //创建保存文件
                            String listenPath = FileUtil.getListenPath();
                            File cacheFile = new File(listenPath);
                            File file = new File(cacheFile, md5);
                            // The cache directory is created on first use; the FileOutputStream
                            // below creates or truncates the file itself.
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                                file.createNewFile();
                            }
                            try (FileOutputStream out = new FileOutputStream(file)) {
                                byte[] buffer = new byte[1024];
                                int len = 0;
                                while ((len = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, len);
                                    //进度
                                    long currentLength = file.length();
                                    // Percent of bytes written so far: for example, 512 of 2048
                                    // bytes gives 25. When the length is not positive, no progress
                                    // message is posted.
                                    int p = totalLength > 0 ? (int) (currentLength * 100 / totalLength) : 0;
                                    if (totalLength > 0 && downDialog != null && downDialog.isShowing()) {
                                        //更新进度条
                                        Message message = Message.obtain();
                                        message.what = 1;
                                        message.obj = "音频已下载 :  " + p + "%";
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }
                            ToastUtils.showShort("下载完成");
                        } catch (Exception e) {
                            Log.e(TAG, "onNext:Exception " + e.getMessage());
                            if (disposable != null) {
                                disposable.dispose();
                                disposable = null;
                            }
                            if (downDialog != null && downDialog.isShowing())
                                downDialog.dismiss();
                            new File(FileUtil.getListenPath(), md5).delete();
                            if (listener != null)
                                listener.onFailure();
                        } finally {
                            // The body is closed whether or not the copy succeeded.
                            responseBody.close();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: 下载错误" + e.getMessage());
                        ToastUtils.showShort("下载失败");
                        if (disposable != null) {
                            disposable.dispose();
                            disposable = null;
                        }
                        if (downDialog != null) {
                            if (downDialog.isShowing())
                                downDialog.dismiss();
                        }
                        // This error path reports through onFinish with an empty string, while a
                        // failed write calls onFailure.
                        if (listener != null)
                            listener.onFinish("");
                        //删除文件
                        String listenPath = FileUtil.getListenPath();
                        // The partly written file is removed, so the next play downloads again
                        // instead of playing it.
                        File file = new File(listenPath, md5);
                        if (file.exists())
                            file.delete();
                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null) {
                            disposable.dispose();
                            disposable = null;
                        }
                        if (downDialog != null) {
                            if (downDialog.isShowing())
                                downDialog.dismiss();
                        }
                        String listenPath = FileUtil.getListenPath();
                        // Playback starts only if the file is on disk. It is posted as message 2,
                        // so startPlayFile runs on the main thread.
                        boolean exists = new File(listenPath, md5).exists();
                        if (exists) {
                            //下载完成并且文件存在，开始播放
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = md5;
                            mHandler.sendMessage(message);
                        }
                    }
                });
    }

    //显示下载进度Dialog
    private void showDownProgressDialog() {
        // Each download gets a new dialog; message 1 updates it only while it is showing.
        downDialog = new DownListenFileDialog(mContext);
        downDialog.show();
    }

    public void setPlayUrls(List<String> url) {
        // The given list is copied into pathList and playTag starts again at 0.
        pathList.clear();
        pathList.addAll(url);
        playTag = 0;
    }

    public void setPlayUrl(String url) {
        this.playUrl = url;
    }

    /**
     * Stops the audio, cancels any download, closes its dialog, and drops queued handler messages,
     * so no progress update or late playback start runs after teardown.
     */
    public void destoryView() {
        if (voiceManager != null) {
            voiceManager.stopPlay();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (downDialog != null && downDialog.isShowing())
            downDialog.dismiss();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置 核对答案控件的UI状态
     *
     * @param isChecked 是否已核对
     */
    public void setHeduiState(boolean isChecked) {
        // When checked, the row shows the view-answer text with the purple color and icon; when
        // unchecked, it shows the check-answer text in gray with the plain icon.
        if (isChecked) {
            heduiTv.setText("查看答案");
            heduiTv.setTextColor(mContext.getResources().getColor(R.color.purple_784bcc));
            heduiIv.setImageResource(R.mipmap.icon_hedui_purple);
        } else {
            heduiTv.setText("核对答案");
            heduiTv.setTextColor(mContext.getResources().getColor(R.color.gray_878787));
            heduiIv.setImageResource(R.mipmap.icon_hedui);
        }
    }

    /**
     * 核对答案的控件是否显示
     *
     * @param show 是否显示
     */
    public void setHeduiVisiable(boolean show) {
        // GONE rather than INVISIBLE, so the hidden row takes up no space.
        heduiLL.setVisibility(show ? VISIBLE : GONE);
    }
}
