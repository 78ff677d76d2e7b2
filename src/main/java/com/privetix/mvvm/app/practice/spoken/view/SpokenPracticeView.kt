/*
 * Combines a question shown in a CommonWebView with a VoiceView recorder, both inflated from one
 * layout. Callers set the question text, attach an upload listener that is handed straight to the
 * recorder, and move the recorder between its reset and finished states.
 */
package com.privetix.mvvm.app.practice.spoken.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.privetix.base.view.CommonWebView
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.wedgit.record.OnUploadListener
import com.privetix.mvvm.app.wedgit.record.VoiceView

/**
 * Description: 口语练习视图
 */
class SpokenPracticeView : RelativeLayout {
    private lateinit var tvQuestion: CommonWebView
    private lateinit var recordView: VoiceView

    private var onUploadListener: OnUploadListener? = null

    constructor(context: Context?) : super(context) {
        // All three constructors repeat this inflation so the child views exist however the view
        // is created; inflating with this as the root adds the layout as its children.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spoken_practice, this)
        tvQuestion = view.findViewById(R.id.tvQuestion)
        recordView = view.findViewById(R.id.viewRecord)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spoken_practice, this)
        tvQuestion = view.findViewById(R.id.tvQuestion)
        recordView = view.findViewById(R.id.viewRecord)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spoken_practice, this)
        tvQuestion = view.findViewById(R.id.tvQuestion)
        recordView = view.findViewById(R.id.viewRecord)
    }

    fun setOnUploadListener(onUploadListener: OnUploadListener?) {
        this.onUploadListener = onUploadListener
        recordView.setOnUploadListener(onUploadListener)
    }

    fun setQuestionText(questionTxt: String) {
        // The question markup goes to CommonWebView.setText together with a fixed base address as
        // the second argument.
        tvQuestion.setText(
            questionTxt,
            "https://quiz.learnsite.example"
        )
    }

    fun restUI() {
        recordView.resetUI()
    }

    fun showRecordEndUI(audioFile: String, time: String) {
        // The fixed host is joined to audioFile with no separator, so audioFile must begin with
        // its own slash; for example, "/a.mp3" yields the host followed by "/a.mp3".
        recordView.showRecordEndUI("https://www.coursehub.example${audioFile}", time)
    }

}
