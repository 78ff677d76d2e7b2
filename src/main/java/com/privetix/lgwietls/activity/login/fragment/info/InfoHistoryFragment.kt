/*
 * Collects the user's test purpose, whether they have sat the test before, and a past grade picked
 * on a ruler. Click listeners and the ruler listener set up in initWidget write into targetValue,
 * hasJoinTest and historyValue. checkInfo later reads those three fields and packs them into a
 * FillInfoBeanV2, with errorCode 4 while the purpose or the yes/no answer is still unset.
 * initWidget must run before notifyTargetView, because that method walks studyTargetViews, which
 * only initWidget fills.
 */
package com.privetix.lgwietls.activity.login.fragment.info

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.FillInfoBeanV2
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.view.RulerView

class InfoHistoryFragment : BaseFragment<BaseContract.Presenter>() {

    /**
     * The order of the views in this list is study, immigration, language, so a view's index
     * equals the targetValue its click sets.
     */
    var studyTargetViews = mutableListOf<TextView>()
    /**
     * -1 means no purpose chosen yet; 0, 1 and 2 index studyTargetViews and pick the testPurpose
     * text in checkInfo.
     */
    var targetValue = -1
    /**
     * -1 means unanswered, 0 means yes (the test was taken) and 1 means no.
     */
    var hasJoinTest = -1
    /**
     * Grade bucket from 1 to 8, for 5.5 to 9.0 in half steps; 5 matches the "7.5" label shown at
     * start.
     */
    var historyValue = 5

    override fun initWidget(root: View) {
        super.initWidget(root)
        // 历史考试成绩
        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "7.5"

        view?.findViewById<RulerView>(R.id.ruler)!!.setValue(7.5f, 5.5f, 9.0f, 0.1f, 5.5f, 9.0f)
        view?.findViewById<RulerView>(R.id.ruler)!!.setOnValueChangeListener(object : RulerView.OnValueChangeListener {
            override fun onValueChange(value: Float) {
                // Rounds the ruler value up to the next half step, e.g. 6.2 falls in (6.0, 6.5],
                // so the label shows "6.5" and historyValue becomes 3; anything at or below 5.5
                // gives 1, anything above 8.5 gives 8.
                when {
                    value <= 5.5f -> {
                        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "5.5"
                        historyValue = 1
                    }
                    value > 5.5f && value <= 6.0f -> {
                        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "6.0"
                        historyValue = 2
                    }
                    value > 6.0f && value <= 6.5f -> {
                        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "6.5"
                        historyValue = 3
                    }
                    value > 6.5f && value <= 7.0f -> {
                        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "7.0"
                        historyValue = 4
                    }
                    value > 7.0f && value <= 7.5f -> {
                        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "7.5"
                        historyValue = 5
                    }
                    value > 7.5f && value <= 8.0f -> {
                        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "8.0"
                        historyValue = 6
                    }
                    value > 8.0f && value <= 8.5f -> {
                        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "8.5"
                        historyValue = 7
                    }
                    value > 8.5f -> {
                        view?.findViewById<TextView>(R.id.historyGrade)!!.text = "9.0"
                        historyValue = 8
                    }
                }
            }
        })


        // The add order fixes the index mapping that notifyTargetView compares against
        // targetValue.
        studyTargetViews.add(view?.findViewById<TextView>(R.id.targetStudy)!!)
        studyTargetViews.add(view?.findViewById<TextView>(R.id.targetImm)!!)
        studyTargetViews.add(view?.findViewById<TextView>(R.id.targetLanguage)!!)

        // Each click stores its index and then refreshes, so only the clicked view stays selected.
        view?.findViewById<TextView>(R.id.targetStudy)!!.setOnClickListener {
            targetValue = 0
            notifyTargetView()
        }

        view?.findViewById<TextView>(R.id.targetImm)!!.setOnClickListener {
            targetValue = 1
            notifyTargetView()
        }

        view?.findViewById<TextView>(R.id.targetLanguage)!!.setOnClickListener {
            targetValue = 2
            notifyTargetView()
        }

        //选择是否参加过考试
        view?.findViewById<TextView>(R.id.joinBeforeYes)!!.setOnClickListener {
            view?.findViewById<TextView>(R.id.joinBeforeYes)!!.isSelected = true
            view?.findViewById<TextView>(R.id.joinBeforeNo)!!.isSelected = false
            // 0 makes checkInfo send historyValue as the history.
            hasJoinTest = 0
            view?.findViewById<LinearLayout>(R.id.gradeLL)!!.visibility = View.VISIBLE
        }

        view?.findViewById<TextView>(R.id.joinBeforeNo)!!.setOnClickListener {
            view?.findViewById<TextView>(R.id.joinBeforeNo)!!.isSelected = true
            view?.findViewById<TextView>(R.id.joinBeforeYes)!!.isSelected = false
            hasJoinTest = 1
            // INVISIBLE keeps the grade row's space in the layout; historyValue keeps its last
            // value, but checkInfo ignores it while hasJoinTest is 1.
            view?.findViewById<LinearLayout>(R.id.gradeLL)!!.visibility = View.INVISIBLE
        }

    }

    /**
     * Selects only the view whose index equals targetValue; with -1 every view is deselected.
     */
    fun notifyTargetView() {
        for (index in 0 until studyTargetViews.size) {
            studyTargetViews[index].isSelected = index == targetValue
        }
    }

    fun checkInfo(): FillInfoBeanV2 {
        val fillInfoBeanV2 = FillInfoBeanV2()
        // When either answer is missing, the bean returns with errorCode 4 and testPurpose and
        // history left at their defaults.
        if (hasJoinTest == -1 || targetValue == -1) {
            fillInfoBeanV2.errorCode = 4
            return fillInfoBeanV2
        }
        // The else branch covers 0, the study purpose.
        fillInfoBeanV2.testPurpose = when (targetValue) {
            1 -> "移民"
            2 -> "语言能力"
            else -> "留学"
        }
        // Only a "yes" sends a grade, e.g. a ruler value of 8.2 gives history "7"; a "no" sends an
        // empty string.
        if (hasJoinTest == 0) {
            fillInfoBeanV2.history = historyValue.toString()
        } else {
            fillInfoBeanV2.history = ""
        }
        fillInfoBeanV2.errorCode = 0
        return fillInfoBeanV2

    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_info_history_layout
    }


}
