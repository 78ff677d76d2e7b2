/*
 * Shows a word list read aloud one word at a time, driven by a bound PlayWordService. The activity
 * takes a list of word ids from its launch intent, binds the service and hands it those ids with a
 * ServiceCallback; the service then reports the current index, the word to display and play-state
 * changes through that callback. The play button's selected flag is the single record of whether
 * playback is running, and every play or pause path updates it before calling the binder. Seek-bar
 * drags, previous and next taps, and the repeat-count and sentence choices from the two dialogs
 * are forwarded to the binder once it is connected.
 */
package com.privetix.lgwietls.word.content

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.MeasureUtil
import com.privetix.factory.data.word.WordSimpleInfoBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.word.PlayWordService
import com.privetix.lgwietls.word.PlayWordService.PlayServiceBinder
import com.privetix.lgwietls.word.ServiceCallback
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwietls.word.pop.ReadAloudSentenceDialog
import com.privetix.lgwietls.word.pop.ReadAloudTimeDialog

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_read_aloud.*

import java.io.Serializable

class ReadAloudActivity : BaseActivity<BaseContract.Presenter>() {
    internal val TAG = "ReadAloudActivity"
    private var data: WordSimpleInfoBean? = null
    private var currentDisposable: Disposable? = null
    private var realWidth: Int = 0
    private var typeface: Typeface? = null
    /**
     * Null until onServiceConnected runs and again after close, so every use goes through a safe
     * call and is silently skipped while unbound.
     */
    internal var playBinder: PlayServiceBinder? = null
    private var connectService: ServiceConnection? = null
    private var isConnect: Boolean = false
    private var isReadSentence = false
    private var readTime = 1
    private var idLists: ArrayList<String>? = null

    /**
     * Returns false for a null or empty id list, so super.initArgs is only reached with at least
     * one id to read.
     */
    override fun initArgs(bundle: Bundle?): Boolean {
        idLists = intent.getStringArrayListExtra("data")
        return if (idLists == null || idLists!!.size == 0) {
            false
        } else super.initArgs(bundle)
    }


    override fun initWidget() {
        super.initWidget()
        if (idLists == null)
            return
        tv_title.text = "朗读"
        // The range is 0..size and referUI sets curPos + 1, so the bar shows 1-based positions;
        // with 20 ids the first word puts it at 1 of 20.
        seek_bar.max = idLists!!.size
        // Widest label, measured once to clamp later label positions
        tv_progress.text = "${idLists!!.size}/${idLists!!.size}"
        tv_progress.measure(0, 0)
        realWidth = tv_progress.measuredWidth
        // Starts in the playing state, so the first tap on the button pauses.
        iv_play_and_pause.isSelected = true
        iv_play_and_pause.setImageResource(R.mipmap.book_read_tingxx)
        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek_bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are sent to the service; progress set from referUI just moves
                // the label and is not sent back to the binder.
                if (fromUser) {
                    playBinder?.setPostion(progress)
                }
                setTvProgressPosition(progress)
            }

            override fun onStartTrackingTouch(seek_bar: SeekBar) {

            }

            override fun onStopTrackingTouch(seek_bar: SeekBar) {

            }

        })
        addClick()
    }

    private fun addClick() {
        iv_play_and_pause.setOnClickListener { playAndPauseWithUser() }
        iv_play_pre.setOnClickListener { playPre() }
        iv_play_next.setOnClickListener { playNext() }
        tv_play_time.setOnClickListener { showTimeDialog() }
        tv_play_sentence.setOnClickListener { showIsSentenceDialog() }
    }

    private fun initTypeFace() {
        typeface = Typeface.createFromAsset(assets, "font/lingoes.ttf")
        tv_phonetic.typeface = typeface
    }

    // Moves the progress label along with the seek bar, kept inside the screen
    private fun setTvProgressPosition(position: Int) {
        tv_progress.measure(0, 0)
        val phoneWidth = MeasureUtil.getScreenWidthPixels(this)
        // Maps the position onto the screen width; with a 1080 px screen, max 10 and position 5,
        // left is 540.
        val left = phoneWidth * 1.0f / (seek_bar.max * 1.0f) * position * 1.0f
        val layoutParams = tv_progress.layoutParams as LinearLayout.LayoutParams
        // Room left to the right of where a centred label would start; with a 100 px label at left
        // 540 this is 1080 - 490 = 590.
        val max = phoneWidth - (left - tv_progress.measuredWidth / 2.0f)
        val max1 = phoneWidth - realWidth
        // Near the right end, for example at position 10 where the value is 1080 - 1030 = 50, the
        // label is pinned to screenWidth - labelWidth, then capped by screenWidth - realWidth.
        if (max.toInt() <= tv_progress.measuredWidth) {
            val leftMargin = phoneWidth - tv_progress.measuredWidth
            layoutParams.leftMargin = if (leftMargin < max1) leftMargin else max1
        } else {
            // Otherwise the label is centred on left (540 - 50 = 490 in the example), capped on
            // the right by screenWidth - realWidth and floored at 0 on the left.
            val leftMargin = (left - tv_progress.measuredWidth / 2).toInt()
            layoutParams.leftMargin = if (leftMargin < max1) leftMargin else max1
            if (layoutParams.leftMargin < 0)
                layoutParams.leftMargin = 0
        }
    }

    override fun initData() {
        super.initData()
        connectService = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName) {
                playBinder?.release()
            }

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Casts the IBinder to the service's own binder class, so the connection is
                // expected to come from PlayWordService.
                playBinder = service as PlayServiceBinder?
                playBinder?.setData(idLists, object : ServiceCallback {
                    override fun showWord(response: WordSimpleInfoBean) {
                        LogUtil.logI(TAG, "showWord")
                        referUI(response)
                    }

                    override fun readFinid() {
                        LogUtil.logI(TAG, "readFinid")
                    }

                    override fun setProgress(pro: Int) {
                        LogUtil.logI(TAG, "setProgress =" + pro)
                        // referUI reads curPos, so the index from setProgress must arrive before
                        // showWord for the label and the seek bar to match the word.
                        curPos = pro
                    }

                    override fun setPlayStatus() {
                        LogUtil.logI(TAG, "setPlayStatus")
                        togglePlayBtn()
                    }

                    override fun setPlayStatusWithUser() {
                        LogUtil.logI(TAG, "setPlayStatusWithUser")
                        playAndPauseWithUser()
                    }

                    // On notification cancel, the button is shown as paused and the binder stops
                    // without a notification.
                    override fun onNoticationCancel() {
                        LogUtil.logI(TAG, "onNoticationCancel")
                        setPauseStatus()
                        playBinder?.stopNoNotification()
                    }

                    override fun onError() {
                        LogUtil.logI(TAG, "onError")
                        setPauseStatus()
                        playBinder?.pause()
                    }
                })

            }

        }
        val intent = Intent(this, PlayWordService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; the callback above is only
        // registered after onServiceConnected.
        this.bindService(intent, connectService!!, Context.BIND_AUTO_CREATE)
    }

    var readAloudTimeDialog: ReadAloudTimeDialog? = null
    var sentenceDialog: ReadAloudSentenceDialog? = null
    internal var curPos = 0

    /**
     * Copies the bean's word, US phonetic, translation and example sentence into the views, and
     * shows the position as curPos + 1 over the list size.
     */
    fun referUI(itemBean: WordSimpleInfoBean) {
        data = itemBean
        seek_bar.progress = curPos + 1
        tv_word.text = itemBean.word
        tv_progress.text = "${curPos + 1}/${idLists!!.size}"
        tv_phonetic.text = itemBean.phonetic_us
        tv_zh_explain.text = itemBean.translate
        tv_sentence_en.text = itemBean.sentence
        tv_sentence_zh.text = itemBean.sentence_chinese
    }

    /**
     * The selected flag means playing: a tap while selected pauses, and otherwise resumes,
     * updating the icon before the binder call.
     */
    fun playAndPauseWithUser() {
        if (iv_play_and_pause.isSelected) {
            setPauseStatus()
            playBinder?.pause()
        } else {
            setPlayStatus()
            playBinder?.resume()
        }
    }

    private fun playPre() {
        playBinder?.playPre()
    }

    private fun playNext() {
        playBinder?.playNext()
    }

    /**
     * Only acts when paused; if playback already shows as running, a service request to set play
     * status does nothing.
     */
    fun togglePlayBtn() {
        if (!iv_play_and_pause.isSelected) {
            setPlayStatus()
            playBinder?.resume()
        }
    }

    private fun setPlayStatus() {
        iv_play_and_pause.setImageResource(R.mipmap.book_read_tingxx)
        iv_play_and_pause.isSelected = true
    }

    fun setPauseStatus() {
        iv_play_and_pause.setImageResource(R.mipmap.book_read_star)
        iv_play_and_pause.isSelected = false
    }

    private fun showIsSentenceDialog() {
        // The dialog and its listener are created on first use and reused afterwards; a choice
        // made before the service connects is stored in isReadSentence but not sent to the binder.
        if (sentenceDialog == null) {
            sentenceDialog = ReadAloudSentenceDialog(this)
            sentenceDialog?.apply {
                setOnChooseListener { isChose ->
                    isReadSentence = isChose
                    playBinder?.setIsReadSentence(isChose)
                }
            }
        }
        sentenceDialog?.showDialog()
    }

    private fun showTimeDialog() {
        if (readAloudTimeDialog == null) {
            readAloudTimeDialog = ReadAloudTimeDialog(this)
            readAloudTimeDialog?.apply {
                // The lambda parameter shadows the field, so the assignment needs the qualified
                // this.
                setOnChooseReadTimeListener { readTime ->
                    this@ReadAloudActivity.readTime = readTime
                    playBinder?.setReadTimes(readTime)
                }
            }
        }
        readAloudTimeDialog?.showDialog()
    }

    override fun onBackPressed() {
        // Tears down the shared media player helper as well as the binder, which onDestroy does
        // not do.
        MediaPlayerHelp.getInstance().destory()
        playBinder?.close()
        playBinder = null
        // Clearing connectService here lets onDestroy skip a second unbindService, which Android
        // rejects with an IllegalArgumentException for a connection that is no longer registered.
        if (connectService != null) {
            unbindService(connectService!!)
            connectService = null
        }
        finish()
    }

    override fun onDestroy() {
        playBinder?.close()
        playBinder = null
        if (connectService != null) {
            unbindService(connectService!!)
            connectService = null
        }
        super.onDestroy()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_read_aloud
    }

    companion object {
        /**
         * Stores the ids under the "data" key that initArgs reads back.
         */
        fun show(context: Context, wordsId: ArrayList<String>) {
            val intent = Intent(context, ReadAloudActivity::class.java)
            intent.putExtra("data", wordsId as Serializable)
            context.startActivity(intent)
        }
    }
}
