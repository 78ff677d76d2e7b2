/*
 * Shows a play button, a seek bar and a duration label inflated from layout_audio, and plays one
 * audio source chosen through setPlaySource. Until setPlaySource stores a path, taps on the button
 * do nothing. Paths beginning with "http" go to the shared MediaPlayerHelp singleton through
 * playOnlineAudio, and other paths go to the VoiceManager from getInstance, which reports back
 * through localPlayCallBack. Both routes swap the button image: speaking_ic_play while audio
 * plays, and speaking_ic_pause after a pause, finish or error.
 */
package com.privetix.mvvm.app.wedgit.record

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.privetix.common.utils.LogUtil
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwvideo.audio.helper.OnMediaPlayerHelperListener
import com.privetix.mvvm.app.R

/**
 * The three constructors run the same setup, so a change to that setup has to be made in all of
 * them.
 */
class AudioPlayView : RelativeLayout {

    /**
     * Holds the path from setPlaySource and stays null until then; its prefix decides which player
     * the click handler uses.
     */
    private var playPath: String? = null
    private lateinit var btnPlay: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var tvAudioTime: TextView
    /**
     * Receives the seek bar and the callback in each constructor, and again before every local
     * start.
     */
    private var playManager: VoiceManager? = null
    /**
     * voiceTotalLength and playDoing ignore their values, so the duration label keeps the text set
     * by setPlaySource.
     */
    private val localPlayCallBack = object : VoiceManager.VoicePlayCallBack {
        override fun playStart() {
            btnPlay.setImageResource(R.mipmap.speaking_ic_play)
        }

        override fun playPause() {
            btnPlay.setImageResource(R.mipmap.speaking_ic_pause)
        }

        override fun playFinish() {
            btnPlay.setImageResource(R.mipmap.speaking_ic_pause)
        }

        override fun voiceTotalLength(time: Long, strTime: String) {
        }

        override fun playDoing(time: Long, strTime: String) {
        }
    }

    constructor(context: Context?) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_audio, this)
        btnPlay = view.findViewById(R.id.btnPlay)
        seekBar = view.findViewById(R.id.playSeekBar)
        tvAudioTime = view.findViewById(R.id.tv_record_count_time)
        // Remote paths play through MediaPlayerHelp, local files through VoiceManager
        btnPlay.setOnClickListener {

            if (playPath != null) {
                // The check is on the prefix only, so any path beginning with those four letters,
                // including an https one, is treated as remote.
                if (playPath!!.startsWith("http")) {
                    // isPlaying asks the shared singleton, not this view, so if any stream is
                    // already playing, a tap here pauses it instead of starting this path.
                    if (MediaPlayerHelp.getInstance().isPlaying) {
                        MediaPlayerHelp.getInstance().pause()
                    } else {
                        playOnlineAudio()
                    }

                } else {
                    // A null manager compares as not playing, so the tap falls through to
                    // startPlay.
                    if (playManager?.isPlaying() == true) {
                        // stopPlay toggles through continueOrPausePlay and does not stop playback.
                        stopPlay()
                    } else {
                        startPlay()
                    }
                }
            }
        }

        if (playManager == null) {
            playManager = VoiceManager.getInstance(context)
        }
        playManager?.setSeekBarListener(seekBar)
        playManager?.setVoicePlayListener(localPlayCallBack)
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_audio, this)
        btnPlay = view.findViewById(R.id.btnPlay)
        seekBar = view.findViewById(R.id.playSeekBar)
        tvAudioTime = view.findViewById(R.id.tv_record_count_time)
        // Remote paths play through MediaPlayerHelp, local files through VoiceManager
        btnPlay.setOnClickListener {

            if (playPath != null) {
                if (playPath!!.startsWith("http")) {
                    if (MediaPlayerHelp.getInstance().isPlaying) {
                        MediaPlayerHelp.getInstance().pause()
                    } else {
                        playOnlineAudio()
                    }

                } else {
                    if (playManager?.isPlaying() == true) {
                        stopPlay()
                    } else {
                        startPlay()
                    }
                }
            }
        }

        if (playManager == null) {
            playManager = VoiceManager.getInstance(context)
        }
        playManager?.setSeekBarListener(seekBar)
        playManager?.setVoicePlayListener(localPlayCallBack)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_audio, this)
        btnPlay = view.findViewById(R.id.btnPlay)
        seekBar = view.findViewById(R.id.playSeekBar)
        tvAudioTime = view.findViewById(R.id.tv_record_count_time)
        // Remote paths play through MediaPlayerHelp, local files through VoiceManager
        btnPlay.setOnClickListener {

            if (playPath != null) {
                if (playPath!!.startsWith("http")) {
                    if (MediaPlayerHelp.getInstance().isPlaying) {
                        MediaPlayerHelp.getInstance().pause()
                    } else {
                        playOnlineAudio()
                    }

                } else {
                    if (playManager?.isPlaying() == true) {
                        stopPlay()
                    } else {
                        startPlay()
                    }
                }
            }
        }


        if (playManager == null) {
            playManager = VoiceManager.getInstance(context)
        }
        playManager?.setSeekBarListener(seekBar)
        playManager?.setVoicePlayListener(localPlayCallBack)


    }

    /**
     * Replaces the singleton's progress and state listeners on every call, so the view that
     * started playback last is the one whose seek bar and button get updated.
     */
    private fun playOnlineAudio() {
        MediaPlayerHelp.getInstance().setPath(playPath, true)
        MediaPlayerHelp.getInstance().setOnProgressListener { progress ->
            seekBar.progress = progress
        }
        MediaPlayerHelp.getInstance()
            .setOnMediaPlayerHelperListener(object : OnMediaPlayerHelperListener {
                override fun onPrepared(duration: Int) {
                    // Setting max to the reported duration puts the progress values from the
                    // listener above on the same scale as the bar.
                    seekBar.max = duration
                    btnPlay.setImageResource(R.mipmap.speaking_ic_play)
                }

                override fun onStart() {
                    btnPlay.setImageResource(R.mipmap.speaking_ic_play)

                }

                override fun onResume() {

                }

                override fun onPause() {

                    btnPlay.setImageResource(R.mipmap.speaking_ic_pause)
                }

                override fun onStop() {

                }

                override fun onComplete() {
                    btnPlay.setImageResource(R.mipmap.speaking_ic_pause)
                }

                override fun onError(path: String?) {
                    btnPlay.setImageResource(R.mipmap.speaking_ic_pause)
                }
            })
    }

    /**
     * Stores the path without checking it, so an empty string counts as non-null and takes the
     * local branch, where startPlay only logs. A non-empty time gets an "s" appended, for example
     * "12" becomes "12s", and an empty time leaves the label as it was.
     */
    fun setPlaySource(listenPath: String, time: String) {
        this.playPath = listenPath
        if (!TextUtils.isEmpty(time)) {
            tvAudioTime.text = time + "s"
        }
    }

    /**
     * Registers the seek bar and the callback again before each start, so this view receives the
     * manager's updates even if another caller set other listeners since construction.
     */
    private fun startPlay() {
        btnPlay.setImageResource(R.mipmap.speaking_ic_play)
        if (!TextUtils.isEmpty(playPath)) {
            playManager?.setSeekBarListener(seekBar)
            playManager?.setVoicePlayListener(localPlayCallBack)
            playManager?.startPlay(playPath)
        } else {
            LogUtil.logI("AudioPlayView", "播放路径出错")
        }
    }

    /**
     * Called when the manager reports playing, so the toggle pauses here.
     */
    private fun stopPlay() {
        playManager?.continueOrPausePlay()
    }


}
