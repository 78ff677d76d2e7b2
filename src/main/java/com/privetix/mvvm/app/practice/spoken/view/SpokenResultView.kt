/*
 * Shows the practice result: the question, the user's recorded answer in an LGAudioView, and a
 * model answer in a second CommonWebView whose label hides when there is no model answer. The
 * restart button forwards its clicks to mPracticeAgainListener, so a caller sets that property to
 * learn when the user wants to practise again. setUI fills the text parts and setAudioResource
 * fills the recording; they touch separate child views, so they can be called in either order.
 */
package com.privetix.mvvm.app.practice.spoken.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.privetix.base.view.CommonWebView
import com.privetix.mvvm.app.R
import com.privetix.video.view.LGAudioView

/**
 * Description: 口语练习结果视图
 */
class SpokenResultView : RelativeLayout {

    private lateinit var tvResultQuestion: CommonWebView
    private lateinit var userAnswerAudio: LGAudioView
    private lateinit var rvOtherUserRecord: CommonWebView
    private lateinit var btnReStart: TextView
    private lateinit var tvModelAnswerName: TextView

    /**
     * The listener is read at click time, so it may be set or replaced after construction; while
     * it is null, taps on the restart button do nothing.
     */
    var mPracticeAgainListener: View.OnClickListener? = null

    /**
     * Each constructor inflates the same layout, binds the same five children and wires the
     * restart click, so every creation path yields a usable view.
     */
    constructor(context: Context?) : super(context) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spoken_result, this)
        tvResultQuestion = view.findViewById(R.id.tvResultQuestion)
        userAnswerAudio = view.findViewById(R.id.userAnswerAudio)
        rvOtherUserRecord = view.findViewById(R.id.rvOtherUserRecord)
        btnReStart = view.findViewById(R.id.btnReStart)
        tvModelAnswerName = view.findViewById(R.id.tvModelAnswerName)
        btnReStart.setOnClickListener {
            mPracticeAgainListener?.onClick(it)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spoken_result, this)
        tvResultQuestion = view.findViewById(R.id.tvResultQuestion)
        userAnswerAudio = view.findViewById(R.id.userAnswerAudio)
        rvOtherUserRecord = view.findViewById(R.id.rvOtherUserRecord)
        btnReStart = view.findViewById(R.id.btnReStart)
        tvModelAnswerName = view.findViewById(R.id.tvModelAnswerName)
        btnReStart.setOnClickListener {
            mPracticeAgainListener?.onClick(it)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spoken_result, this)
        tvResultQuestion = view.findViewById(R.id.tvResultQuestion)
        userAnswerAudio = view.findViewById(R.id.userAnswerAudio)
        rvOtherUserRecord = view.findViewById(R.id.rvOtherUserRecord)
        btnReStart = view.findViewById(R.id.btnReStart)
        tvModelAnswerName = view.findViewById(R.id.tvModelAnswerName)
        btnReStart.setOnClickListener {
            mPracticeAgainListener?.onClick(it)
        }
    }

    fun setUI(questionTxt: String, modelAnswer: String) {
        tvResultQuestion.setText(
            questionTxt,
            "https://www.coursehub.example"
        )
        rvOtherUserRecord.setText(modelAnswer)
        // Only an empty string hides the model answer label; any other text, even whitespace,
        // shows it, and the web view receives modelAnswer either way.
        if (modelAnswer.isEmpty()) {
            tvModelAnswerName.visibility = GONE
        } else {
            tvModelAnswerName.visibility = VISIBLE
        }
    }

    fun setAudioResource(playListenFile: String, time: String) {
        // playListenFile goes to the player exactly as given, with no host prefix, unlike the path
        // passed to SpokenPracticeView.showRecordEndUI.
        userAnswerAudio.setUrl(playListenFile)
    }
}
