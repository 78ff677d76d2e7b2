/*
 * Hosts a reading question in a QuestionWebView and sends each answer the page reports to the
 * server. Page callbacks record the active topic and son question in topicIndex and sonIndex.
 * Typed or dragged answers are saved at once, while onAction opens an option popup whose choice is
 * converted according to the parent numbering before it is saved. saveAnswer reads those shared
 * indexes and answerParam, so setDataSource must run before any callback. After a successful save
 * the matching review answer is drawn in the page and the timer restarts.
 */
package com.privetix.lgwietls.activity.study.reading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.blankj.rxbus.RxBus
import com.privetix.common.utils.LogUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.H5ContactData
import com.privetix.factory.data.practice.ReadQuestionData
import com.privetix.factory.data.practice.TopicBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.QuestionReadH5Listener
import com.privetix.lgwietls.view.question.QuestionWebView
import com.privetix.lgwietls.wedgit.QuestionOpitonPop
import com.privetix.mvvm.app.practice.PracticeDataHelper

class ReadPracticeView : RelativeLayout {
    private lateinit var question_webview: QuestionWebView
    private lateinit var questionData: ReadQuestionData
    private var optionPop: QuestionOpitonPop? = null
    private lateinit var doneUserAnswer: List<List<H5ContactData>>
    /**
     * Index into the son list of questionData.topic[topicIndex]. Both indexes are overwritten by
     * each page callback and read by the popup, saveAnswer and the review display, so they name
     * the last question the page reported.
     */
    private var sonIndex: Int = 0
    private var topicIndex: Int = 0
    private var type: Int = 0
    /**
     * Parent numbering of the current topic, re-read from the data before each use; the value set
     * in the constructors is not read before that.
     */
    private var questionType: Int = 0
    /**
     * Epoch seconds when timing of the current answer began. saveAnswer sends the difference from
     * now as time, so timing started at 1000 and saved at 1042 gives 42.
     */
    private var qTime: Int = 0
    private var isSendBtnVisiabeEvent  = false
    private lateinit var answerParam: AnswerParams

    constructor(context: Context?) : super(context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_read_practice, this)
        question_webview = view.findViewById(R.id.questionWeb)
        addH5Action()
        type = 1
        questionType = 1
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_read_practice, this)
        question_webview = view.findViewById(R.id.questionWeb)
        addH5Action()
        type = 1
        questionType = 1
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_read_practice, this)
        question_webview = view.findViewById(R.id.questionWeb)
        addH5Action()
        type = 1
        questionType = 1

    }

    /**
     * Starts a new attempt by resetting the timer and the check-button flag and building a fresh
     * AnswerParams, which keeps newid, resultid and the reading type for every later save. With
     * type 3 the answers already recorded in the data are passed to the page for checking.
     */
    fun setDataSource(data: ReadQuestionData, type: Int) {
        this.type = type
        this.questionData = data
        // A new attempt: its first saved answer shows the check button again.
        isSendBtnVisiabeEvent = false
        qTime = (System.currentTimeMillis() / 1000).toInt()

        answerParam = AnswerParams()
        answerParam.newid = data.newid
        answerParam.resultid = data.resultid
        answerParam.typeid = PracticeConstant.PRACTICE_TYPE_READING

        question_webview.setData(questionData)
        doneUserAnswer = PracticeDataHelper.dealH5Data(questionData)
        if (type == 3)
            question_webview.checkAnswer(doneUserAnswer)
    }

    /**
     * Only replaces the passage text; the question state and answerParam stay as they were.
     */
    fun setDataSource(passage: String) {
        question_webview.setPassage(passage)
    }

    /**
     * Registers the page callbacks from each constructor. onCommit and onDragAction carry a
     * finished answer string and save it directly. onAction only selects a question and opens the
     * option popup, leaving the save to the popup's selection.
     */
    private fun addH5Action() {
        question_webview.setQuestionReadH5Listener(object : QuestionReadH5Listener {
            override fun onCommit(site: Int, index: Int, answer: String) {
                this@ReadPracticeView.sonIndex = index
                this@ReadPracticeView.topicIndex = site
                answerParam.answer = answer
                saveAnswer(answerParam)

                LogUtil.logI("回调：onCommit", "topicIndex:" + topicIndex + "---sonIndex:" + sonIndex)
            }

            override fun onDragAction(site: Int, id: Int, index: Int, answer: String) {
                this@ReadPracticeView.sonIndex = index
                this@ReadPracticeView.topicIndex = site
                LogUtil.logI("回调onDragActionsite", site.toString())
                LogUtil.logI("回调onDragActionid", id.toString())
                LogUtil.logI("回调onDragActionindex", index.toString())
                LogUtil.logI("回调onDragActionanswer", answer)
                answerParam.answer = answer
                saveAnswer(answerParam)
            }

            override fun onAction(site: Int, id: Int, index: Int) {
                sonIndex = index
                topicIndex = site
                LogUtil.logI("回调onActionActionsite", site.toString())
                LogUtil.logI("回调onActionActionid", id.toString())
                LogUtil.logI("回调onActionActionindex", index.toString())
                // The popup title is the son question's name, and the options come from getOpition
                // using the indexes set just above.
                this@ReadPracticeView.showOpitionPop(questionData.topic[topicIndex].son[sonIndex].name)

            }

            override fun onAnalysis(id: String) {
            }
        })
    }

    /**
     * Turns a popup choice into the answer string sent for this topic's numbering, then saves it.
     * Numbering 8 keeps the first word of the trimmed option without dots, so " iv. Heading text"
     * becomes "iv". Numberings 6 and 3 send the getA_IString entry at the chosen index, while 4
     * and any other numbering send the option text unchanged.
     */
    private fun dealPOPAnswer(opStr: String, index: Int) {
        LogUtil.logI("showOpitionPop", opStr)
        var parseInt = questionData.topic[topicIndex].parent.numbering.toInt()
        questionType = parseInt
        when(parseInt) {
            8 -> {
                val trim = opStr.trim().substring(0, 1)
                LogUtil.logI("showOpitionPop", trim)
                answerParam.answer = opStr.trim().split(" ")[0].replace(".", "")
            }
            6 -> {
                answerParam.answer = PracticeDataHelper.getA_IString()[index]
            }

            3 -> {
                answerParam.answer = PracticeDataHelper.getA_IString()[index]
            }
            4 -> {
                answerParam.answer = opStr
            }
            else -> answerParam.answer = opStr
        }

        saveAnswer(answerParam)
    }

    private fun showOpitionPop(questionNum: String) {
        // The popup is created once and reused. Its options, title and listener are replaced on
        // every call, so a selection applies to the question just tapped.
        if (optionPop == null)
            optionPop = context?.let { QuestionOpitonPop(it) }


        optionPop?.let { op ->
            op.setCatData(getOpition(), questionNum)
            op.setCatListener(object : QuestionOpitonPop.OnClickItemListener {
                override fun onSelect(opStr: String, index: Int) {
                    this@ReadPracticeView.dealPOPAnswer(opStr, index)
                }
            })
            op.showPop()
        }
    }

    /**
     * Builds the popup options from the current topic by its parent numbering. 8 uses the sentence
     * numbers as given, and 6 prefixes each one with the getA_IString entry at the same position
     * and a dot. 4 lists the parent's article entries, 3 lists the current son's descriptions, and
     * other numberings give an empty list. Numbering 6 needs at least as many getA_IString entries
     * as sentence numbers.
     */
    private fun getOpition(): List<String> {
        val topicBean: TopicBean = questionData.topic[topicIndex]

        questionType = topicBean.parent.numbering.toInt()

        when (questionType) {
            8 -> {
                return topicBean.parent.sentenceNumber
            }
            6 -> {
                val lists = ArrayList<String>()
                for ((i, num) in topicBean.parent.sentenceNumber.withIndex()) {
                    lists.add(PracticeDataHelper.getA_IString()[i] + "." + num.trim())
                }
                return lists
            }
            4 -> {
                return questionData.topic[topicIndex].parent.article
            }

            3 -> {
                return topicBean.son[sonIndex].description
            }

            else -> {
                return ArrayList()
            }
        }


    }

    fun isSendBtnVisiabeEvent(): Boolean {
        return isSendBtnVisiabeEvent
    }

    fun setSendBtnVisiabeEvent(isSendBtnVisiabeEvent: Boolean) {
        this.isSendBtnVisiabeEvent = isSendBtnVisiabeEvent
    }

    /**
     * 补全答题参数并提交答案
     */
    private fun saveAnswer(answerParams: AnswerParams) {
        // The correct answer and identifiers come from the current topic and son, so the indexes
        // must be set before this call.
        answerParam.really = questionData.topic[topicIndex].son[sonIndex].answer
        answerParam.fid = questionData.topic[topicIndex].parent.catId
        answerParam.testid = questionData.topic[topicIndex].son[sonIndex].content_id
        answerParam.pid = questionData.topic[topicIndex].parent.content_id
        // Elapsed seconds since setDataSource or since the last successful save reset qTime.
        answerParams.time = (System.currentTimeMillis() / 1000 - qTime).toInt()
        // This observer overrides only onSuccess. When t is null or not successful, the review
        // display and qTime stay unchanged, so the next save also counts the time already spent.
        HttpUtil.saveAnswer(answerParams)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    if (t != null && t.isSuccess) {
                        showCommitAnswerResult()
                        // "SHOW_CHECK_BTN" is posted at most once per attempt, on the first
                        // successful save. Later saves only refresh the review display.
                        if (!this@ReadPracticeView.isSendBtnVisiabeEvent()) {
                            RxBus.getDefault().post(true, "SHOW_CHECK_BTN")
                            this@ReadPracticeView.setSendBtnVisiabeEvent(true)
                        }
                    }
                }
            })

    }

    /**
     * Draws the saved answer in the page according to the numbering. 6 uses the dedicated review
     * call, and 8 and 4 pass the answer with testid as the question id. 3 first converts the
     * answer against the son's descriptions with coverA2True and passes the son's id, and other
     * numberings draw nothing.
     */
    private fun showCommitAnswerResult() {
        questionType = questionData.topic[topicIndex].parent.numbering.toInt()
        if (questionType == 6) {
            question_webview.setSixReviewAnswer(
                topicIndex,
                sonIndex,
                answerParam.answer
            )
        } else if (questionType == 8 || questionType == 4) {
            val answer = answerParam.answer
            question_webview.setReviewAnswer(
                topicIndex,
                sonIndex,
                answer,
                answerParam.testid.toInt()
            )
        } else if (questionType == 3) {
            val answer = answerParam.answer
            val coverA2True =
                PracticeDataHelper.coverA2True(
                    answer,
                    questionData.topic[topicIndex].son[sonIndex].description
                )
            question_webview.setReviewAnswer(
                topicIndex,
                sonIndex,
                coverA2True,
                questionData.topic[topicIndex].son[sonIndex].id.toInt()
            )
        }
        // Restarts timing for the next answer whatever the numbering.
        qTime = (System.currentTimeMillis() / 1000).toInt()
    }

    /**
     * Clears only the page; the stored question and answer state are kept.
     */
    fun clearContent(){
        question_webview.clearContent()
    }
}
