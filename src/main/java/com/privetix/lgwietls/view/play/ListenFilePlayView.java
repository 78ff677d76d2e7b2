/*
 * An audio player view that plays one URL or a list of URLs in turn and, once given sentence
 * timing data, follows and steers playback sentence by sentence. Each progress tick from the base
 * player goes into onProgressChanged and then dealPlaySetting. In whole or question mode that maps
 * the position to a sentence index. In single mode it holds playback inside the current sentence's
 * time window and pauses at its end. It then posts timeRunnable to replay or advance after
 * playStopTime seconds. The prev/next buttons and the sentence toggles share sentencePlayIndex and
 * playModel with that loop and report changes through SentencePlayListener.
 */
package com.privetix.lgwietls.view.play;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.common.utils.LGWToastUtils;
import com.privetix.common.utils.LogUtil;
import com.privetix.factory.data.practice.ListenSentenceDetail;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.dialog.DownListenFileDialog;
import com.privetix.video.listener.LGAudioButtonStatusChangeListener;
import com.privetix.video.view.LGAudioBaseView;

import java.util.ArrayList;
import java.util.List;

public class ListenFilePlayView extends LGAudioBaseView {

    private String TAG = "ListenFilePlayView";

    /**
     * MODEL_WHOLE and MODEL_QUESTION both follow the sentence under the playhead, and MODEL_SINGLE
     * keeps playback inside one sentence's start/end window.
     */
    public static final int MODEL_WHOLE = 0;
    public static final int MODEL_SINGLE = 1;
    public static final int MODEL_QUESTION = 2;


    private TextView tvSpeed, tvCheckAnswer, tvTranslate, tvPlaySetting, tvSentenceCn, tvSentenceEn, tvSentenceSingle;
    private LinearLayout layoutSentenceSetting;
    private ImageView btnPre, btnNext;

    private QuestionPlayListener mPlayListener;
    private SentencePlayListener mSentencePlayListener;

    private DownListenFileDialog downDialog;

    /**
     * URLs played in order; playTag indexes into it and onCompletion advances it.
     */
    private List<String> pathList;
    /**
     * Last chosen URL; used as is when pathList has no entry at playTag, so setPlayUrl and
     * setPlaySingleData can play a single URL.
     */
    private String playUrl;
    private AudioSpeedPop speedPop;

    private int playTag = 0; // 当前播放


    private List<ListenSentenceDetail> singleDataList; //单句数据
    /**
     * Index into singleDataList; findCurrentIndex sets -1 for "after the last sentence's end", and
     * the next button can push it past the last index.
     */
    private int sentencePlayIndex = 0;//根据数据播放

    /**
     * Set by initContentView (practice mode), which the super constructor runs: an initializer
     * here would run after it and undo it. 0 is MODEL_WHOLE.
     */
    private int playModel; //默认整篇模式

    /**
     * When true, a single-mode pause at a sentence end replays that sentence instead of moving to
     * the next.
     */
    private boolean isLooper;

    /**
     * Seconds; multiplied by 1000 before postDelayed.
     */
    private int playStopTime; //句子播放完毕后停顿时间


    public ListenFilePlayView(Context context) {
        super(context);
    }

    public ListenFilePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenFilePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the views, switches to practice mode and wires all click listeners; fields with
     * initializers such as mHandler and timeRunnable are only assigned after this runs, so this
     * body touches them only inside callbacks.
     */
    @Override
    public void initContentView() {
        pathList = new ArrayList<>();

        tvSpeed = findViewById(R.id.tvSpeed);
        tvCheckAnswer = findViewById(R.id.tv_check_answer);
        tvTranslate = findViewById(R.id.tv_translate);
        tvPlaySetting = findViewById(R.id.tv_setting);
        layoutSentenceSetting = findViewById(R.id.layout_sentence_setting);
        tvSentenceCn = findViewById(R.id.tv_sentence_cn);
        tvSentenceEn = findViewById(R.id.tv_sentence_en);
        tvSentenceSingle = findViewById(R.id.tv_sentence_single);
        btnNext = findViewById(R.id.playNext);
        btnPre = findViewById(R.id.playPre);
        // Playback starts at sentence 0, where there is no previous sentence.
        btnPre.setEnabled(false);
        showCurrentTime();

        // 初始化，真题模式
        showPracticePlayView();
        showOrHideSentenceSettingView(false);


        tvPlaySetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPlaySetting.setSelected(!tvPlaySetting.isSelected());
                showOrHideSentenceSettingView(tvPlaySetting.isSelected());

            }
        });

        tvTranslate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTranslate.setSelected(!tvTranslate.isSelected());
                mPlayListener.onShowChineseTranslate(tvTranslate.isSelected());
            }
        });

        tvCheckAnswer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCheckAnswer.setSelected(!tvCheckAnswer.isSelected());
                if (mPlayListener != null) {
                    mPlayListener.onCheckAnswer();
                }
            }
        });

        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSpeed();
            }
        });

        // Selecting English clears the single-sentence toggle and forces whole mode; deselecting
        // leaves playModel as it was but still reports the English state.
        tvSentenceEn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSentenceEn.setSelected(!tvSentenceEn.isSelected());
                if (tvSentenceEn.isSelected()) {
                    tvSentenceSingle.setSelected(false);
                    playModel = MODEL_WHOLE;
                    mSentencePlayListener.onSentencePlayModel(playModel);
                }

                mSentencePlayListener.onSentenceShowEn(tvSentenceEn.isSelected());
            }
        });

        // Chinese can only be switched on while English or single-sentence display is on;
        // otherwise it is forced off, and the state is reported either way.
        tvSentenceCn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSentenceEn.isSelected() || tvSentenceSingle.isSelected()) {
                    tvSentenceCn.setSelected(!tvSentenceCn.isSelected());
                } else {
                    tvSentenceCn.setSelected(false);
                }

                mSentencePlayListener.onSentenceShowCn(tvSentenceCn.isSelected());
            }
        });

        // playModel changes even when no sentence listener is set; the listener is only told
        // afterwards.
        tvSentenceSingle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSentenceSingle.setSelected(!tvSentenceSingle.isSelected());

                if (tvSentenceSingle.isSelected()) {
                    tvSentenceEn.setSelected(false);
                    playModel = MODEL_SINGLE;
                } else {
                    playModel = MODEL_WHOLE;
                }

                if (mSentencePlayListener == null) {
                    return;
                }

                mSentencePlayListener.onSentenceShowSingle(tvSentenceSingle.isSelected());
                mSentencePlayListener.onSentencePlayModel(playModel);
            }
        });

        // From -1 (past the end) or an index beyond the list this jumps to the last sentence,
        // otherwise it steps back and clamps at 0; with 5 sentences, -1 becomes 4 and 0 stays 0.
        btnPre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleDataList == null) {
                    setPlayNextEnable(false);
                    return;
                }

                if (sentencePlayIndex == -1 || outOfList(sentencePlayIndex)) {
                    sentencePlayIndex = singleDataList.size() - 1;
                } else {
                    sentencePlayIndex--;
                    if (sentencePlayIndex < 0) {
                        sentencePlayIndex = 0;
                    }
                }

                playNextSentence(sentencePlayIndex);
            }
        });

        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleDataList == null) {
                    setPlayNextEnable(false);
                    return;
                }
                // No clamp here: with 5 sentences index 4 becomes 5, and playNextSentence treats
                // that as out of range and just resumes.
                sentencePlayIndex++;
                playNextSentence(sentencePlayIndex);

            }
        });

        // Resuming during an auto-stop pause cancels the delayed runnable and continues at once,
        // so the replay or advance does not run a second time later.
        setmLGAudioButtonStatusChangeListener(new LGAudioButtonStatusChangeListener() {
            @Override
            public void pause(boolean isPlaying) {

            }

            @Override
            public void resume(boolean isPlaying) {
                if (isAutoStop && isPlaying) {
                    mHandler.removeCallbacks(timeRunnable);
                    dealPlayLogic();
                }
            }
        });
    }

    /**
     * Progress is in milliseconds, matching the sentence times multiplied by 1000; a user seek
     * recomputes the sentence and cancels a pending auto-continue before the normal per-tick
     * handling.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser) {
            sentencePlayIndex = findCurrentIndex(progress);
            if (isAutoStop) {
                mHandler.removeCallbacks(timeRunnable);
                isAutoStop = false;
            }
        }

        dealPlaySetting(progress);
    }

    /**
     * Moves on to the next URL in pathList; after the last one it resets both the file and
     * sentence indices to 0 so the next start begins at the top.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        if (playTag < pathList.size() - 1) {
            playTag++;
            playListenFile();
        } else {
            LGWToastUtils.showShort("播放完成");
            playTag = 0;
            sentencePlayIndex = 0;
        }
    }


    /**
     * Reads the current speed back from the label, e.g. "1.5X" gives 1.5, so the label must keep
     * the number-then-X format or parseFloat throws NumberFormatException.
     */
    private void changeSpeed() {
        if (speedPop != null) {
            speedPop = null;
        }

        speedPop = new AudioSpeedPop(Float.parseFloat(tvSpeed.getText().toString().replace("X", "")), getContext(), new SpeedListener() {
            @Override
            public void onSpeed(float speed) {
                tvSpeed.setText(speed + "X");
                setSpeed(speed);
            }
        });
        speedPop.showPop(tvSpeed);
    }

    //播放音频
    private void playListenFile() {
        // Prefers the pathList entry at playTag; otherwise playUrl keeps whatever setPlayUrl or
        // setPlaySingleData stored.
        if (playTag < pathList.size() && pathList.size() > 0) {
            playUrl = pathList.get(playTag);
        }
        if (!TextUtils.isEmpty(playUrl)) {
            setPlayPath(playUrl);
        } else {
            LGWToastUtils.showShort("请先设置播放链接");
        }
        LogUtil.logE("播放", playUrl);
    }

    private void setPlayPath(String path) {
        // Paths not starting with "http" are treated as relative and get the fixed host prefix.
        if (!path.startsWith("http")) {
            path = "https://audio-host.example" + path;
        }
        LogUtil.logE(TAG, "playModel=" + playModel);
        // In whole and single modes nothing is loaded until sentence data exists, and loading
        // restarts the sentence index at 0; question mode loads the URL regardless.
        if (playModel == MODEL_SINGLE || playModel == MODEL_WHOLE) {
            if (singleDataList == null) {
                return;
            }
            sentencePlayIndex = 0;

        }

        setUrl(path);
    }

    /**
     * 根据句子播放
     *
     * @param index 当前句子
     */
    private void playNextSentence(int index) {

        //越界处理
        if (outOfList(index)) {
            // Past the last sentence there is nowhere to seek, so playback simply continues from
            // where it is.
            resume();
            return;
        }
        setBtnStatus(index);
        // Start times are second strings turned into milliseconds, e.g. "12.5" gives a seek to
        // 12500; the sentence listener is then called unchecked, so it must be set first.
        seekTo((int) (Double.valueOf(singleDataList.get(index).getStart_time()) * 1000));

        //通知成功
        mSentencePlayListener.onCurrentSentence(index);
    }


    /**
     * 播放器逻辑改变
     *
     * @param progress progress
     */
    private void dealPlaySetting(int progress) {
        // Without sentence data there is no timing to follow, so ticks are ignored.
        if (singleDataList == null) {
            return;
        }

        if (playModel == MODEL_WHOLE || playModel == MODEL_QUESTION) {
            sentencePlayIndex = findCurrentIndex(progress);
        } else {
            // -1 (after the last sentence) and indices beyond the list put no window on playback.
            if (sentencePlayIndex == -1) {
                return;
            }

            if (outOfList(sentencePlayIndex)) {
                return;
            }

            // Example window: start "12.5" and end "15.0" give 12500 and 15000 ms.
            int startTime = (int) (Double.valueOf(singleDataList.get(sentencePlayIndex).getStart_time()) * 1000);
            int endTime = (int) (Double.valueOf(singleDataList.get(sentencePlayIndex).getEnd_time()) * 1000);

            LogUtil.logE(TAG, "startTime=" + startTime + "endTime=" + endTime);
            LogUtil.logE(TAG, "progress=" + progress);

            // With that window, progress 12000 pauses and seeks back to 12500, while 15000 or more
            // pauses, marks the auto-stop and posts timeRunnable after playStopTime seconds.
            if (progress < startTime) {
                // 暂停逻辑
                pause();
                playNextSentence(sentencePlayIndex);
            } else if (progress >= endTime) {
                pause();

                //自动播放
                isAutoStop = true;
                mHandler.postDelayed(timeRunnable, playStopTime * 1000L);
            }

        }
    }

    /**
     * Checks only the upper bound and needs singleDataList to be non-null; callers handle -1
     * themselves.
     */
    private boolean outOfList(int index) {
        return index > singleDataList.size() - 1;
    }


    /**
     * Bound to the looper of the thread that constructs the view; carries the delayed continuation
     * after a sentence ends.
     */
    private Handler mHandler = new Handler();

    /**
     * True between the pause at a sentence end and the moment the continuation runs or is
     * cancelled.
     */
    private boolean isAutoStop;

    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            dealPlayLogic();
        }
    };


    /**
     * Clears the auto-stop flag first so the resume listener and seek handling see a normal state;
     * then seeks to the same sentence when looping, or to index+1, e.g. 2 to 3.
     */
    private void dealPlayLogic() {
        isAutoStop = false;
        if (isLooper) {
            playNextSentence(sentencePlayIndex);
        } else {
            sentencePlayIndex++;
            playNextSentence(sentencePlayIndex);
        }
    }


    /**
     * 查找当前播放数据
     *
     * @return 所在句
     */
    private int findCurrentIndex(long progress) {

        // Linear scan returning 0 before the first start, -1 at or after the last end, or the
        // sentence whose window holds the position. A position in a gap matches nothing and falls
        // back to 0, e.g. sentences 0–2000 and 3000–5000 at 2500 ms give 0.
        int currentIndex = 0;
        if (singleDataList == null) {
            return 0;
        }
        for (int i = 0; i < singleDataList.size(); i++) {
            int startTime = (int) (Double.valueOf(singleDataList.get(i).getStart_time()) * 1000);
            int endTime = (int) (Double.valueOf(singleDataList.get(i).getEnd_time()) * 1000);

            if (i == 0 && progress <= startTime) {
                currentIndex = 0;
                break;
            }

            if (i == singleDataList.size() - 1 && progress >= endTime) {
                currentIndex = -1;
                break;
            }

            if (progress >= startTime && progress <= endTime) {
                currentIndex = i;
                break;
            }
        }

        setBtnStatus(currentIndex);

        if (mSentencePlayListener != null) {
            // -1 is reported as the last sentence so the listener always gets a valid index.
            mSentencePlayListener.onCurrentSentence(currentIndex == -1 ? singleDataList.size() - 1 : currentIndex);
        }

        return currentIndex;
    }

    private void setBtnStatus(int currentIndex) {
        // With 5 sentences: index 0 disables prev and enables next, and -1 enables prev and
        // disables next.
        btnPre.setEnabled(currentIndex > 0 || currentIndex == -1);
        btnNext.setEnabled(!(currentIndex > singleDataList.size() - 1 || currentIndex == -1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_listen_file_play_view;
    }


    /**
     * Replaces the list and plays the entry at playTag, which is not reset here.
     */
    public void setPlayUrls(List<String> list) {
        pathList.clear();
        pathList.addAll(list);
        playListenFile();
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        playListenFile();
    }

    /**
     * Stores the URL and timing data together before playing, so setPlayPath finds the data and
     * whole or single mode can load.
     */
    public void setPlaySingleData(String playUrl, List<ListenSentenceDetail> singleDataList) {
        this.playUrl = playUrl;
        this.singleDataList = singleDataList;
        LogUtil.logE(TAG, "playUrl=" + playUrl);

        playListenFile();
    }

    public void destoryView() {
        // Cancelling the pending continuation before release keeps it from seeking a released
        // player.
        mHandler.removeCallbacks(timeRunnable);
        release();
    }

    @Override
    protected void onDetachedFromWindow() {
        // ListenSentenceActivity never calls destoryView; the base view releases the player here.
        mHandler.removeCallbacks(timeRunnable);
        super.onDetachedFromWindow();
    }

    public void showOrHideSentenceSettingView(boolean isShow) {
        layoutSentenceSetting.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 练习模式
     */
    public void showPracticePlayView() {

        // Question mode follows sentences passively and hides every sentence-only control.
        playModel = MODEL_QUESTION;
        tvCheckAnswer.setVisibility(VISIBLE);
        tvTranslate.setVisibility(VISIBLE);
        tvPlaySetting.setSelected(false);
        tvPlaySetting.setVisibility(GONE);
        layoutSentenceSetting.setVisibility(GONE);
        btnPre.setVisibility(GONE);
        btnNext.setVisibility(GONE);
    }

    /**
     * 单句模式
     */
    public void showSingleSentencePlayView() {

        // Whole mode shows the sentence controls; the settings panel stays hidden until the
        // settings toggle is pressed.
        playModel = MODEL_WHOLE;
        tvCheckAnswer.setVisibility(GONE);
        tvTranslate.setVisibility(GONE);
        tvPlaySetting.setVisibility(VISIBLE);
        btnPre.setVisibility(VISIBLE);
        btnNext.setVisibility(VISIBLE);
    }


    public void addPlayListener(QuestionPlayListener playListener) {
        mPlayListener = playListener;
    }

    public void addSentencePlayListener(SentencePlayListener sentencePlayListener) {
        mSentencePlayListener = sentencePlayListener;
    }


    /**
     * Receives the practice-mode translation and answer toggles.
     */
    public interface QuestionPlayListener {
        void onShowChineseTranslate(Boolean isChecked);

        void onCheckAnswer();
    }


    /**
     * Receives sentence index changes, the display toggles and the play-mode changes from the
     * sentence panel.
     */
    public interface SentencePlayListener {
        void onCurrentSentence(int index);

        void onSentenceShowEn(boolean isChecked);

        void onSentenceShowCn(boolean isChecked);

        void onSentenceShowSingle(boolean isChecked);

        void onSentencePlayModel(int playModel);
    }


    /**
     * Overrides both buttons until the next setBtnStatus call recomputes them from the index.
     */
    public void setPlayNextEnable(boolean enable) {
        btnPre.setEnabled(enable);
        btnNext.setEnabled(enable);
    }


    public void setLooper(boolean looper) {
        isLooper = looper;
    }


    /**
     * Seconds to wait after a single-mode sentence ends before replaying or advancing.
     */
    public void setPlayPauseTime(int playStopTime) {
        this.playStopTime = playStopTime;
    }
}
