/*
 * Loads a listening exercise through the presenter, gives it to a web view and turns the web
 * view's callbacks into answer saves. showData must run first, because it fills questionData and
 * answerParam, which every callback, the RxBus check event and saveAnswer read. Each callback sets
 * topicIndex and sonIndex before saveAnswer uses them. Matching questions keep one letter per slot
 * in matchQuestionAnswer and save the joined string. The type value picks the fetch mode:
 * checkAnswer fetches again with 3 to show results, and resetPractice fetches with 2.
 */
package com.privetix.lgwietls.activity.study.listen

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.KeyboardUtils
import com.privetix.common.utils.LogUtil
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.ListenQuestionModel
import com.privetix.factory.mvp.listen.ListenPresenter
import com.privetix.factory.mvp.read.ListenContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.callback.QuestionListenH5Listener
import com.privetix.lgwietls.view.question.ListenQuestionWebView
import com.privetix.lgwietls.wedgit.AnswerAnalysisPop
import com.privetix.lgwietls.wedgit.QuestionOpitonPop
import com.privetix.mvvm.app.practice.PracticeDataHelper
import kotlinx.android.synthetic.main.fragment_question_listen.*

class ListenQuestionFragment : BaseFragment<ListenContract.Presenter>(), ListenContract.View {
    private var title: String = ""
    private var catId: String = ""
    // This is the fetch mode sent with getQuestion; showData runs the web view's answer check only
    // when it is 3.
    private var type: Int = 1
    private var optionPop: QuestionOpitonPop? = null
    private lateinit var analysisPop: AnswerAnalysisPop
    private lateinit var questionData: ListenQuestionModel
    // Maps a slot index to the chosen letter for the topic in matchTopicIndex; a value of -1 there
    // means no map has been built yet.
    private var matchQuestionAnswer: MutableMap<Int, String>? = null
    private var matchTopicIndex = -1
    private var sonIndex = 0
    private var topicIndex = 0
    // Epoch seconds when timing for the current answer started.
    private var pTime = 0
    private lateinit var answerParam: AnswerParams

    companion object {
        fun newInstance(catId: String, title: String, type: Int): ListenQuestionFragment {
            val fragment = ListenQuestionFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("catId", catId)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initArgs(arguments: Bundle?) {
        super.initArgs(arguments)
        if (arguments != null) {
            // A missing key gives the text "null" through toString, not an empty string.
            title = arguments.getString("title").toString()
            catId = arguments.getString("catId").toString()
            type = arguments.getInt("type")
        }
    }

    override fun initPresenter(): ListenContract.Presenter {
        return ListenPresenter(this)
    }

    override fun initWidget(root: View) {
        super.initWidget(root)

        // Passes each new soft-keyboard height to the web view's scollerY.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height -> listen_webview.scollerY(height) }

        mPresenter.getQuestion(catId, type)
        addListener()
        // Any event on this key sends the current answerParam for checking, so showData must
        // already have set answerParam.
        RxBus.getDefault().subscribe(this, "FRESH_QUESTION_CHECK_ANSWER", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                mPresenter.checkAnswer(answerParam)
            }
        })

        listen_webview.fitBug(requireActivity())
    }

    private fun addListener() {
        listen_webview.setQuestionWithH5ActionListener(object : QuestionListenH5Listener {
            override fun onAction(site: Int, sonIndex: Int, index: Int) {
                // The callback's sonIndex is ignored: the options and question number always come
                // from the first son, and index is the slot that the chosen letter fills.
                this@ListenQuestionFragment.topicIndex = site
                this@ListenQuestionFragment.sonIndex = 0
                initMatchAnswer()
                showOpitionPop(questionData.topic[topicIndex].son[0].answer, questionData.topic[topicIndex].son[this@ListenQuestionFragment.sonIndex].name, index)
            }

            // Writes the dragged answer into slot index, then joins all slots in insertion order,
            // which initMatchAnswer makes 0 upward; slots [" ", "B", " "] give " B ".
            override fun onDragAction(site: Int, sonIndex: Int, index: Int, answer: String) {
                this@ListenQuestionFragment.topicIndex = site
                this@ListenQuestionFragment.sonIndex = 0
                initMatchAnswer()
                matchQuestionAnswer?.apply {
                    this[index] = answer
                    var string = ""
                    for (entry in this) {
                        val value = entry.value
                        string += value
                    }
                    val answerView = string
                    answerParam.answer = answerView
                    saveAnswer()
                }
            }

            override fun onAnalysis(id: String) {
                showAnalysisPop(id)
            }

            // Free answers skip the slot map and save the given text as it is, using the caller's
            // sonIndex.
            override fun onCommit(site: Int, sonIndex: Int, answer: String) {
                this@ListenQuestionFragment.topicIndex = site
                this@ListenQuestionFragment.sonIndex = sonIndex
                answerParam.answer = answer
                saveAnswer()
            }
        })
    }

    // Time is whole seconds since pTime, so a pTime of 1000 and a clock of 1045 seconds give 45;
    // the ids come from the son picked by topicIndex and sonIndex.
    private fun saveAnswer() {
        answerParam.time = (System.currentTimeMillis() / 1000 - pTime).toInt()
        answerParam.testid = questionData.topic[topicIndex].son[sonIndex].id
        answerParam.fid = questionData.topic[topicIndex].son[sonIndex].catId
        answerParam.pid = questionData.topic[topicIndex].parent.id
        answerParam.really = questionData.topic[topicIndex].son[sonIndex].alternatives
        LogUtil.logE("测试", answerParam.answer.toString())
        mPresenter.saveAnswer(answerParam)
    }

    private fun initMatchAnswer() {
        // The map is built once per topic; later calls for the same topicIndex keep it.
        if (matchQuestionAnswer != null && matchTopicIndex == topicIndex) {
            return
        }
        matchQuestionAnswer = mutableMapOf()
        matchTopicIndex = topicIndex
        // The slot count is the length of the son's alternatives string, so "ABCD" gives four
        // slots.
        val mCount = questionData.topic[topicIndex].son[sonIndex].alternatives.length
        val userAnswer = questionData.topic[topicIndex].son[sonIndex].userAnswer
        // 每个选项位置先用空格占位，再填入已作答的内容
        if (mCount > 0) {
            for (i in 0 until mCount) {
                matchQuestionAnswer!![i] = " "
            }
        }
        // With no stored answer, every slot stays a space.
        if (TextUtils.isEmpty(userAnswer)) {
            return
        }
        // The regex puts a comma after each character that has another character after it, so
        // "ACB" becomes "A,C,B" and splits into one slot per character; characters past the slot
        // count are dropped.
        userAnswer.replace(Regex("(.)(?=.)"), "$1,").split(",").forEachIndexed { index, value ->
            if (index < matchQuestionAnswer!!.size) {
                matchQuestionAnswer!![index] = value
            }
        }
    }

    // The pop is built once and reused; the listener is set again on each call, so it writes to
    // this call's answerIndex.
    private fun showOpitionPop(opitonContent: List<String>, questionNum: String, answerIndex: Int) {
        if (optionPop == null) {
            optionPop = context?.let { QuestionOpitonPop(it) }
        }
        optionPop?.let {
            it.setCatData(opitonContent, questionNum)
            it.setCatListener(object : QuestionOpitonPop.OnClickItemListener {
                override fun onSelect(data: String, index: Int) {
                    val trimmedData = data.trim()
                    // The answer is the first character of the trimmed option text, so "B. apple"
                    // gives "B".
                    val selectedAnswer = trimmedData.substring(0, 1)
                    matchQuestionAnswer?.let { answerMap ->
                        answerMap[answerIndex] = selectedAnswer
                        var answerString = ""
                        for (entry in answerMap) {
                            val value = entry.value
                            answerString += value
                        }
                        // The joined slots both refresh the web view's matching topic and become
                        // the saved answer.
                        listen_webview.reviewMatchQuestion(topicIndex, answerString)
                        answerParam.answer = answerString
                        saveAnswer()
                    }
                }
            })
            it.showPop()
        }
    }

    private fun showAnalysisPop(s: String) {
        var answerView = ""
        var findAnswer = false
        // Scans the sons of every topic and stops at the first id match; with no match, the pop
        // shows an empty text.
        for (index in questionData.topic) {
            for (element in index.son) {
                if (s == element.id) {
                    answerView = element.name
                    findAnswer = true
                    break
                }
            }
            if (findAnswer) break
        }
        if (!this::analysisPop.isInitialized) {
            context?.let {
                analysisPop = AnswerAnalysisPop(it)
            }
        }
        analysisPop.setContentData("", answerView)
        analysisPop.showPop()
    }

    override fun showData(data: ListenQuestionModel) {
        pTime = (System.currentTimeMillis() / 1000).toInt()
        questionData = data
        val index = data.topic[0]
        // Broadcasts the problemComplement of the first son of the first topic under this key.
        RxBus.getDefault().post("${index.son[0].problemComplement}", "FRESH_QUESTION_ESSAY_READ")

        // Each load gets a new AnswerParams that keeps newid, resultid and the listen type;
        // saveAnswer fills the fields for each answer.
        answerParam = AnswerParams().apply {
            this.newid = data.newid
            this.resultid = data.resultid
            this.typeid = PracticeConstant.PRACTICE_TYPE_LISTEN
        }
        listen_webview.setData(data)
        if (type == 3) {
            listen_webview.checkAnswer(PracticeDataHelper.dealH5DataListen(data))
        }
        (activity as ListenActivity).setCollectData(data.article.content_id, data.article.cate_id, data.isCollect == 1)

        // The host activity must be a ListenActivity for these casts; with no mark, the note
        // passed on is empty.
        val note = data.mark?.let { it.remark } ?: ""
        (activity as ListenActivity).setNote(note)
    }

    // Restarts timing after each saved answer, so the next answer's time counts from here.
    override fun showCommitAnswerResult() {
        pTime = (System.currentTimeMillis() / 1000).toInt()
    }

    // Switching to type 3 makes the next showData run the web view's answer check.
    override fun checkAnswer() {
        LogUtil.logE("ListenQuestionFragment", "checkAnswer")
        type = 3
        mPresenter.getQuestion(catId, type)
    }

    // Unlike checkAnswer, this sets type to 2, so the next showData skips the answer check.
    fun resetPractice() {
        LogUtil.logE("ListenQuestionFragment", "resetPractice")
        listen_webview.reloadContent()
        type = 2
        mPresenter.getQuestion(catId, type)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_question_listen
    }
}
