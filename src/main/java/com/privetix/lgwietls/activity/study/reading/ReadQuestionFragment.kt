/*
 * Loads a reading question set through the presenter, shows it in a QuestionWebView and saves each
 * answer the user gives. initArgs reads catId, title and type; initData asks the presenter for
 * questions, and showData stores them in questionData and builds doneUserAnswer from them. Each
 * web view callback first records which topic (siteQuestion) and which sub-question
 * (indexQuestion) it refers to. dealParam then copies that question's ids into the shared
 * answerParam. The answer is saved either at once or after a pick in the option pop. Once the
 * presenter reports the save, showCommitAnswerResult updates the web view and the local answer
 * record.
 */
package com.privetix.lgwietls.activity.study.reading

import android.os.Bundle
import android.view.View

import com.blankj.rxbus.RxBus
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.H5ContactData
import com.privetix.factory.data.practice.ReadQuestionData
import com.privetix.factory.mvp.read.ReadContract
import com.privetix.factory.mvp.read.ReadPresenter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.PracticeDataHelper
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.callback.QuestionReadH5Listener
import com.privetix.lgwietls.view.question.QuestionWebView
import com.privetix.lgwietls.wedgit.AnswerAnalysisPop
import com.privetix.lgwietls.wedgit.QuestionOpitonPop

class ReadQuestionFragment : BaseFragment<ReadContract.Presenter>(), ReadContract.View {
    var optionPop: QuestionOpitonPop? = null
    var title = ""
    var catId = ""
    var type = 1
    var questionType = ""
    var commitAnswer = ""
    /**
     * Index into a topic's son list; together with siteQuestion, the index into
     * questionData.topic, it picks the sub-question every later step reads.
     */
    private var indexQuestion = 0
    private var siteQuestion = 0

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        if (bundle != null) {
            // getString gives null for a missing key, and toString turns that into the text "null"
            // rather than leaving the field empty.
            title = bundle.getString("title").toString()
            catId = bundle.getString("catId").toString()
            // getInt gives 0 when the key is absent; type 3 later makes showData check answers
            // straight away.
            type = bundle.getInt("type")
        }
    }

    companion object {
        /**
         * Stores the values under the same keys that initArgs reads back.
         */
        fun newInstance(catId: String, title: String, type: Int): ReadQuestionFragment {
            val fragment = ReadQuestionFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("catId", catId)
            bundle.putInt("type", type)

            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var questionData: ReadQuestionData
    /**
     * The outer list is indexed like questionData.topic and each inner list like that topic's son
     * list, so [siteQuestion][indexQuestion] is one sub-question's record.
     */
    lateinit var doneUserAnswer: MutableList<MutableList<H5ContactData>>
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_question_read
    }

    override fun initPresenter(): ReadContract.Presenter? {
        return ReadPresenter(this)
    }

    lateinit var answerParam: AnswerParams
    override fun initWidget(root: View?) {
        super.initWidget(root)
        answerParam = AnswerParams()
        addH5Action()
        // Re-checks answers in the web view on each FRESH_QUESTION_CHECK_ANSWER event, using
        // doneUserAnswer as filled by showData.
        RxBus.getDefault()
            .subscribe(this, "FRESH_QUESTION_CHECK_ANSWER", object : RxBus.Callback<Boolean>() {
                override fun onEvent(dd: Boolean?) {
                    view!!.findViewById<QuestionWebView>(R.id.question_webview).checkAnswer(doneUserAnswer)
                }
            })

    }

    override fun initData() {
        super.initData()
        mPresenter.getQuestion(catId, title, type)
    }

    private fun addH5Action() {
        view!!.findViewById<QuestionWebView>(R.id.question_webview).setQuestionReadH5Listener(object : QuestionReadH5Listener {
            // The web view supplies the answer text itself, so no option pop is shown and the
            // answer goes straight to saving.
            override fun onCommit(site: Int, index: Int, answer: String) {
                indexQuestion = index
                siteQuestion = site

                answerParam.answer = answer
                dealParam()

                doCommitAnswer()
            }

            // A drag is saved exactly like a commit; its id argument is not used.
            override fun onDragAction(site: Int, id: Int, index: Int, answer: String) {
                onCommit(site, index, answer)
            }

            override fun onAnalysis(id: String) {
                showAnalysisPop(id)
            }

            // The type argument is ignored; the option list comes from the question type set by
            // dealParam.
            override fun onAction(site: Int, type: Int, index: Int) {
                indexQuestion = index
                siteQuestion = site
                dealParam()
                showOpitionPop()
            }

        })
    }

    private fun dealParam() {
        // numbering decides the branch taken in getOpition, dealAnswer and showCommitAnswerResult,
        // so it must be set before any of them runs.
        questionType = questionData!!.topic[siteQuestion].parent.numbering
        answerParam.fid = questionData.topic[siteQuestion].parent.catId
        answerParam.testid = questionData.topic[siteQuestion].son[indexQuestion].id
        answerParam.pid = questionData.topic[siteQuestion].parent.id

    }

    private fun showOpitionPop() {
        if (optionPop == null) {
            // With no context no pop is created and nothing is shown.
            optionPop = context?.let { QuestionOpitonPop(it) }
        }
        if (optionPop != null) {
            optionPop!!.setCatData(getOpition(), questionData.topic[siteQuestion].son[indexQuestion].name)
            // The listener is replaced on every show, so a selection always uses the current
            // siteQuestion and indexQuestion.
            optionPop!!.setCatListener(object : QuestionOpitonPop.OnClickItemListener {
                override fun onSelect(name: String, index: Int) {
                    dealAnswer(name, index)
                }

            })
            optionPop!!.showPop()
        }

    }

    /**
     * Turns the option picked into the answer to save. For type "8", " 3 Example" is trimmed and
     * cut to "3". For "6", index 2 takes the third entry of getA_IString. For "4" the name itself
     * is saved. For "3" the entry at the index is saved, but commitAnswer keeps the full name. For
     * any other type, answerParam.answer keeps its earlier value.
     */
    private fun dealAnswer(name: String, index: Int) {
        commitAnswer = name
        when {
            questionType == "8" -> {
                commitAnswer = commitAnswer.trim().substring(0, 1)
                answerParam.answer = commitAnswer
            }
            questionType == "6" -> {
                commitAnswer = PracticeDataHelper.getA_IString()[index]
                answerParam.answer = commitAnswer
            }
            questionType == "4" -> {
                answerParam.answer = name
            }
            questionType == "3" -> {
                answerParam.answer = PracticeDataHelper.getA_IString()[index]

            }
        }
        doCommitAnswer()
    }

    private fun doCommitAnswer() {
        // The correct answer of the sub-question is sent together with the user's answer.
        answerParam.really =
            questionData.topic[siteQuestion].son[indexQuestion].answer
        mPresenter.saveAnswer(answerParam)
    }


    /**
     * Builds the texts shown in the option pop. For "6", sentences ["  x", "y"] become the entries
     * 0 and 1 of getA_IString, each joined to the trimmed sentence by a dot. For any unlisted type
     * the list stays empty.
     */
    fun getOpition(): List<String> {
        var list = mutableListOf<String>()
        val bean = questionData.topic[siteQuestion]
        when (questionType) {
            "8" -> {
                list = bean.parent.sentenceNumber.toMutableList()
            }
            "6" -> {
                bean.parent.sentenceNumber.forEachIndexed { index, s ->
                    list.add("${PracticeDataHelper.getA_IString()[index]}.${s.trim()}")
                }
            }
            "4" -> {
                list = questionData.topic[siteQuestion].parent.article.toMutableList()
            }
            "3" -> {
                list = bean.son[indexQuestion].description.toMutableList()
            }
        }
        return list
    }

    override fun showData(data: ReadQuestionData) {
        // Replaced below by the list built from the data.
        doneUserAnswer = mutableListOf()
        // newid and resultid come from the loaded set and stay in answerParam for every later
        // save.
        answerParam.newid = data.newid
        answerParam.resultid = data.resultid
        view!!.findViewById<QuestionWebView>(R.id.question_webview).setData(data)
        questionData = data
        // Posts the article's answer as an h2 heading followed by its description under the
        // FRESH_QUESTION_ESSAY_READ tag.
        RxBus.getDefault().post(
            "<h2>${questionData.article.answer}</h2>${questionData.article.description}",
            "FRESH_QUESTION_ESSAY_READ"
        )
        doneUserAnswer = PracticeDataHelper.dealH5Data(data)
        // With type 3 the answers are checked as soon as the data arrives, without waiting for an
        // event.
        if (type == 3) {
            view!!.findViewById<QuestionWebView>(R.id.question_webview).checkAnswer(doneUserAnswer)
        }
    }

    override fun showCheckAnswerResult() {
        view!!.findViewById<QuestionWebView>(R.id.question_webview).checkAnswer(doneUserAnswer)
    }

    override fun showCommitAnswerResult() {
        // The web view receives commitAnswer. After a direct commit that is still the empty string
        // left by the last clear, because only dealAnswer sets it.
        when {
            questionType == "6" -> view!!.findViewById<QuestionWebView>(R.id.question_webview)
                .setSixReviewAnswer(siteQuestion, indexQuestion, commitAnswer)
            questionType == "8" -> view!!.findViewById<QuestionWebView>(R.id.question_webview).setReviewAnswer(
                siteQuestion,
                indexQuestion,
                commitAnswer,
                answerParam.testid.toInt()
            )
            questionType == "4" -> view!!.findViewById<QuestionWebView>(R.id.question_webview).setReviewAnswer(
                siteQuestion,
                indexQuestion,
                commitAnswer,
                answerParam.testid.toInt()
            )
            questionType == "3" -> view!!.findViewById<QuestionWebView>(R.id.question_webview).setReviewAnswer(
                siteQuestion,
                indexQuestion,
                commitAnswer,
                answerParam.testid.toInt()
            )
        }
        val list = doneUserAnswer[siteQuestion]
        val data = list[indexQuestion]
        // For type "3" the saved letter goes through coverA2True before it is stored, so it can be
        // compared with trueAnswer.
        if (questionType == "3") {
            data.answer = PracticeDataHelper.coverA2True(answerParam.answer)
        } else {
            data.answer = answerParam.answer
        }
        // Marked 1 only when the stored answer equals trueAnswer exactly, otherwise 0.
        data.isRight = if (data.trueAnswer == data.answer) 1 else 0
        list[indexQuestion] = data
        doneUserAnswer[siteQuestion] = list

        // Cleared so that a later direct commit does not pass this answer on to the web view.
        commitAnswer = ""//clear
    }

    lateinit var analysisPop: AnswerAnalysisPop
    private fun showAnalysisPop(id: String) {
        var num = ""
        var answer = ""
        // The search stops at the first sub-question with this id; its name is the question
        // number. The beans carry no analysis text, so num stays empty and the pop keeps its
        // placeholder. If none matches, answer stays empty too.
        loop@ for (bean in questionData.topic) {
            for (bean1 in bean.son) {
                if (id == bean1.id) {
                    answer = bean1.name
                    break@loop
                }
            }
        }
        // The pop is built once and then reused for every analysis request.
        if (!::analysisPop.isInitialized) {
            context?.let { AnswerAnalysisPop(it) }?.also { analysisPop = it }
        }
        analysisPop.setContentData(num, answer)
        analysisPop.showPop()
    }

}
