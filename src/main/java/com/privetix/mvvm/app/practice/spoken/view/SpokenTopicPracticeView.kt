/*
 * Shows a speaking question's sample essay with its audio, and switches between a start-answering
 * prompt and a player for the student's own recording. Each constructor inflates the layout and
 * looks up the child views. It then calls resetUIState, so the prompt shows and the student audio
 * block is hidden, and wires the essay toggle button and the public switch. setEssay loads the
 * essay text hidden and shows the essay player only when an audio address is given.
 * setStudentAudio swaps the prompt for the player and sets the switch, and resetUIState swaps them
 * back. The caller supplies the switch and record-button listeners through the add methods.
 */
package com.privetix.mvvm.app.practice.spoken.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.privetix.base.view.CommonWebView
import com.privetix.mvvm.app.R
import com.privetix.video.view.LGAudioView

class SpokenTopicPracticeView : FrameLayout {

    //范文播放器
    private lateinit var mEssayAudioView: LGAudioView

    /**
     * Shown and hidden together with the essay player in setEssay.
     */
    private lateinit var essay_head: ImageView

    //是否查看范文
    private lateinit var mBtnShowEssay: TextView

    //题目内容
    private lateinit var mWebQuestion: CommonWebView

    //学生音频控件
    private lateinit var mLayoutStudentAudio: LinearLayout

    //学生音频播放器
    private lateinit var mStudentAudioView: LGAudioView

    //设置学生音频是否公开
    private lateinit var mSwitchPermission: Switch

    //开始回答布局
    private lateinit var mlayoutStartAnswer: LinearLayout

    //开始回答文字
    private lateinit var mTxtFirstAnswer: TextView

    //开始回答录制按钮
    private lateinit var mBtnStartAnswer: ImageView

    /**
     * The only route by which switch changes reach the caller; null until
     * addAudioPublicStateListener is called.
     */
    private var mUserAnswerPublicStateListener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context) : super(context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_spoken_topic_practice_student, this)
        mEssayAudioView = rootView.findViewById(R.id.essay_audio_view)
        essay_head = rootView.findViewById(R.id.essay_head)
        mBtnShowEssay = rootView.findViewById(R.id.btn_show_essay)
        mWebQuestion = rootView.findViewById(R.id.web_question)
        mLayoutStudentAudio = rootView.findViewById(R.id.layout_student_audio)
        mStudentAudioView = rootView.findViewById(R.id.student_audio_view)
        mSwitchPermission = rootView.findViewById(R.id.switch_permission)
        mlayoutStartAnswer = rootView.findViewById(R.id.layout_start_answer)
        mTxtFirstAnswer = rootView.findViewById(R.id.txt_first_answer)
        mBtnStartAnswer = rootView.findViewById(R.id.btn_start_answer)

        // Puts the view into its start-answering state before any data is set.
        resetUIState()

        // Each tap flips the essay text between shown and gone; setEssay leaves it gone, so the
        // first tap reveals it.
        mBtnShowEssay.setOnClickListener {
            if (mWebQuestion.visibility == View.VISIBLE) {
                mWebQuestion.visibility = View.GONE
            } else {
                mWebQuestion.visibility = View.VISIBLE
            }
        }

        // Forwards through the field rather than binding the caller's listener directly, so a
        // listener added later still receives switch changes.
        mSwitchPermission.setOnCheckedChangeListener { buttonView, isChecked ->
            mUserAnswerPublicStateListener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    /**
     * Same setup as the single-argument constructor, for inflation from XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_spoken_topic_practice_student, this)
        mEssayAudioView = rootView.findViewById(R.id.essay_audio_view)
        essay_head = rootView.findViewById(R.id.essay_head)
        mBtnShowEssay = rootView.findViewById(R.id.btn_show_essay)
        mWebQuestion = rootView.findViewById(R.id.web_question)
        mLayoutStudentAudio = rootView.findViewById(R.id.layout_student_audio)
        mStudentAudioView = rootView.findViewById(R.id.student_audio_view)
        mSwitchPermission = rootView.findViewById(R.id.switch_permission)
        mlayoutStartAnswer = rootView.findViewById(R.id.layout_start_answer)
        mTxtFirstAnswer = rootView.findViewById(R.id.txt_first_answer)
        mBtnStartAnswer = rootView.findViewById(R.id.btn_start_answer)
        resetUIState()

        mBtnShowEssay.setOnClickListener {
            if (mWebQuestion.visibility == View.VISIBLE) {
                mWebQuestion.visibility = View.GONE
            } else {
                mWebQuestion.visibility = View.VISIBLE
            }
        }

        mSwitchPermission.setOnCheckedChangeListener { buttonView, isChecked ->
            mUserAnswerPublicStateListener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_spoken_topic_practice_student, this)
        mEssayAudioView = rootView.findViewById(R.id.essay_audio_view)
        essay_head = rootView.findViewById(R.id.essay_head)
        mBtnShowEssay = rootView.findViewById(R.id.btn_show_essay)
        mWebQuestion = rootView.findViewById(R.id.web_question)
        mLayoutStudentAudio = rootView.findViewById(R.id.layout_student_audio)
        mStudentAudioView = rootView.findViewById(R.id.student_audio_view)
        mSwitchPermission = rootView.findViewById(R.id.switch_permission)
        mlayoutStartAnswer = rootView.findViewById(R.id.layout_start_answer)
        mTxtFirstAnswer = rootView.findViewById(R.id.txt_first_answer)
        mBtnStartAnswer = rootView.findViewById(R.id.btn_start_answer)
        resetUIState()

        mBtnShowEssay.setOnClickListener {
            if (mWebQuestion.visibility == View.VISIBLE) {
                mWebQuestion.visibility = View.GONE
            } else {
                mWebQuestion.visibility = View.VISIBLE
            }
        }

        mSwitchPermission.setOnCheckedChangeListener { buttonView, isChecked ->
            mUserAnswerPublicStateListener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    /**
     * 添加音频员公开的监听
     */
    fun addAudioPublicStateListener(listener: CompoundButton.OnCheckedChangeListener) {
        // Replaces any earlier listener; only one is held at a time.
        mUserAnswerPublicStateListener = listener
    }

    //设置自己的音频
    fun setStudentAudio(url: String, isPublic: Boolean) {
        // Reverses resetUIState: the start prompt is hidden and the recorded-answer block is
        // shown.
        mlayoutStartAnswer.visibility = GONE
        mLayoutStudentAudio.visibility = VISIBLE
        // Setting isChecked in code fires the switch's listener when the state actually changes.
        // If a listener was added first, it hears this value too.
        mSwitchPermission.isChecked = isPublic
        mStudentAudioView.setUrl(url)
    }

    //设置范文
    fun setEssay(essay: String, essayUrl: String?) {
        // The essay text is hidden on every call, so the user has to tap the show button again.
        mWebQuestion.visibility = GONE
        mWebQuestion.setQuestionText(essay)
        // Counts null and "" as empty. INVISIBLE hides the player and its header while keeping
        // their space in the layout.
        if (TextUtils.isEmpty(essayUrl)) {
            mEssayAudioView.visibility = View.INVISIBLE
            essay_head.visibility = View.INVISIBLE
        } else {
            essay_head.visibility = View.VISIBLE
            mEssayAudioView.visibility = View.VISIBLE
            // An address not starting with "http" is treated as a path and gets a fixed site
            // address put in front. "http..." and "https..." addresses pass unchanged.
            mEssayAudioView.setUrl(if (!essayUrl!!.startsWith("http")) "https://www.sample-site.example" + essayUrl else essayUrl)
        }
    }

    /**
     * 开始录制的按钮
     */
    fun addStartRecordListener(listener: OnClickListener) {
        // Replaces any click listener set earlier on the record button.
        mBtnStartAnswer.setOnClickListener(listener)
    }

    /**
     * 初始化恢复UI
     */
    fun resetUIState() {
        // Only swaps visibility; the student player's address and the switch state stay as they
        // were.
        mlayoutStartAnswer.visibility = View.VISIBLE
        mLayoutStudentAudio.visibility = View.GONE
    }
}
