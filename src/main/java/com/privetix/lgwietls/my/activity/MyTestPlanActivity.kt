/*
 * Shows and edits the user's test plan in three steps: target scores and test date, then personal
 * details (the pass-level choice, study purpose and status), then an optional set of previous
 * scores. setInitData fills the widgets from stored IdentSPUtil values, and the click listeners
 * and dialogs change them afterwards. Each change updates a group of flags, which roll up into
 * step1, step2 and step3, and notifySaveBtnState enables saveTv only when all three are true.
 * changeAndSave reads the state of the widgets back out and sends it through
 * HttpUtil.saveMyTestPlan.
 */
package com.privetix.lgwietls.my.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.login.FillInfoNetBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.dialog.InfoSetScoreDialog
import com.privetix.lgwietls.view.dialog.TestPlanDataSetDialog
import kotlinx.android.synthetic.main.activity_my_test_plan_layout.*

class MyTestPlanActivity : BaseActivity<BaseContract.Presenter>() {
    // step1, step2 and step3 are the combined flags that notifySaveBtnState reads; only the notify
    // methods assign step1 and step2.
    var step1 = false
    var step2 = false
    var step3 = false
    // Step 1 is complete only when a date has been chosen and all five target score labels hold a
    // value other than empty or the placeholder "请选择".
    var step1_Data = false
    var step1_Score = false
    // Step 2 needs a pass-level choice, a study purpose and a user state; the pass-level and state
    // flags become true on the first choice and never go back to false.
    var step2_mudi = false
    var step2_siliuji = false
    var step2_state = false
    override fun initWidget() {
        super.initWidget()
        initStep1()
        initStep2()
        initStep3()
        saveTv.setOnClickListener { changeAndSave() }
        // Listeners are attached before setInitData runs, so the save button's state is recomputed
        // from the stored values as each one is applied.
        setInitData()
    }

    /**
     * 设置初始值
     */
    private fun setInitData() {
        val target = IdentSPUtil.getTarget()
        val targetDetail = IdentSPUtil.getTargetDetail()
        // When no target is stored, step1_Score stays false, so step 1 remains incomplete until
        // the score dialog is confirmed.
        if (!TextUtils.isEmpty(target) && target != null) {
            // The stored detail is a comma-separated list of label-prefixed values, for example
            // "总分7,听力6.5": the piece "听力6.5" matches the listening label and listenScore shows
            // "6.5".
            val targetScores = targetDetail!!.split(",")
            for (j in targetScores.indices) {
                if (targetScores[j].contains("总分")) {
                    totalScore.text = targetScores[j].replace("总分", "")
                } else if (targetScores[j].contains("口语")) {
                    spokenScore.text = targetScores[j].replace("口语", "")
                } else if (targetScores[j].contains("写作")) {
                    writeScore.text = targetScores[j].replace("写作", "")
                } else if (targetScores[j].contains("听力")) {
                    listenScore.text = targetScores[j].replace("听力", "")
                } else if (targetScores[j].contains("阅读")) {
                    readScore.text = targetScores[j].replace("阅读", "")
                }
            }
            // All five labels are checked after parsing, so a stored detail that is missing one
            // section leaves step1_Score false.
            step1_Score =
                !(TextUtils.isEmpty(totalScore.text.toString()) || totalScore.text.toString() == "请选择")
                        && !(TextUtils.isEmpty(spokenScore.text.toString()) || spokenScore.text.toString() == "请选择")
                        && !(TextUtils.isEmpty(writeScore.text.toString()) || writeScore.text.toString() == "请选择")
                        && !(TextUtils.isEmpty(listenScore.text.toString()) || listenScore.text.toString() == "请选择")
                        && !(TextUtils.isEmpty(readScore.text.toString()) || readScore.text.toString() == "请选择")
        }
        val testTime = IdentSPUtil.getTestTime()
        if (!TextUtils.isEmpty(testTime)) {
            // A stored time is turned into the marked date text that setDateSetText and
            // getStampByYYMMDD both expect.
            val date = TimeUtil.getYYMMDDbySecondStamp(testTime)
            setDateSetText(date)
            step1_Data = true
        } else {
            // The text "未设置" is shown only while step1_Data is false, so save stays disabled and
            // changeAndSave never parses it.
            dataSet.text = "未设置"
        }
        notifyStep1State()
        val state = IdentSPUtil.getLevelFour()
        chooseFourLevel(state!!)

        val purpose = IdentSPUtil.getStudyPurpose()
        if (TextUtils.isEmpty(purpose)) {
            // With no stored purpose, the language-ability option's selection is flipped without
            // calling notifyPurposeUI, so the other two options keep their current state.
            targetLanguage.isSelected = !targetLanguage.isSelected
        } else {
            when (purpose!!) {
                "留学" -> {
                    notifyPurposeUI(0)
                }
                "移民" -> {
                    notifyPurposeUI(1)
                }
                "语言能力" -> {
                    notifyPurposeUI(2)
                }
            }
        }
        // Called after either branch so that step2_mudi reflects whichever option ended up
        // selected.
        notifyStep2MudiState()

        val stateXD = IdentSPUtil.getUserStatus()
        // Stored status values run from 1 to 3 while setStateUI indexes from 0; for example a
        // stored "2" becomes index 1 and selects stateStu, the reverse of the mapping used in
        // changeAndSave.
        setStateUI(stateXD!!.toInt() - 1)

        val isTested = IdentSPUtil.getIeltsBefore()
        // This first call sets the join toggles and the panel's visibility; when the player has
        // joined, it computes step3 while the score labels are still unfilled.
        changeYSjoin(isTested!!)
        if (isTested) {
            val ieltsScores = IdentSPUtil.getIeltsDetail()
            if (!TextUtils.isEmpty(ieltsScores)) {
                val targetScores = ieltsScores!!.split(",")
                for (j in targetScores.indices) {
                    if (targetScores[j].contains("总分")) {
                        totalScore3.text = targetScores[j].replace("总分", "")
                    } else if (targetScores[j].contains("听力")) {
                        listenScore3.text = targetScores[j].replace("听力", "")
                    } else if (targetScores[j].contains("口语")) {
                        spokenScore3.text = targetScores[j].replace("口语", "")
                    } else if (targetScores[j].contains("写作")) {
                        writeScore3.text = targetScores[j].replace("写作", "")
                    } else if (targetScores[j].contains("阅读")) {
                        readScore3.text = targetScores[j].replace("阅读", "")
                    }
                }
                // Called again after the labels are filled so that step3 is worked out from the
                // parsed scores.
                changeYSjoin(isTested)
            }
        }
    }

    private fun changeAndSave() {
        val targetTatal = totalScore.text.toString()
        // Builds the same comma-separated, label-prefixed format that setInitData parses.
        val targetScore = "总分" + totalScore.text.toString() + ",听力" + listenScore.text + ",阅读" + readScore.text + ",写作" + writeScore.text + ",口语" + spokenScore.text

        // The text must be in the marked date format, which is guaranteed while step1_Data is
        // true; the result is divided by 1000 and later narrowed with toInt.
        val testTime =
            TimeUtil.getStampByYYMMDD(dataSet.text.toString()) / 1000

        val siliuji = if (passLevel.isSelected) 1 else 0

        // Later checks overwrite earlier ones, so language ability wins if more than one option
        // were selected; notifyPurposeUI keeps only one of them selected.
        var studyPurpose: String = if (targetStudy.isSelected) "留学" else ""
        studyPurpose = if (targetImm.isSelected) "移民" else studyPurpose
        studyPurpose = if (targetLanguage.isSelected) "语言能力" else studyPurpose

        // Maps the selection to 1 for work (the default when none is selected), 2 for student and
        // 3 for other.
        var userState = 1
        if (stateStu.isSelected) {
            userState = 2
        } else if (stateOther.isSelected) {
            userState = 3
        }

        val ieltsTatal = totalScore3.text.toString()

        // Previous scores are sent only when the joined option is selected; otherwise an empty
        // string is sent.
        val ieltsScore = if (yasiJoin.isSelected) {
            "总分" + totalScore3.text.toString() + ",听力" + listenScore3.text + ",阅读" + readScore3.text + ",写作" + writeScore3.text + ",口语" + spokenScore3.text
        } else {
            ""
        }

        HttpUtil.saveMyTestPlan(
            targetTatal,
            targetScore,
            testTime.toInt(),
            siliuji,
            studyPurpose,
            ieltsScore,
            ieltsTatal,
            userState
        ).subscribe(object :
            BaseObserver<BaseResult<FillInfoNetBean>>() {
            override fun onSuccess(t: BaseResult<FillInfoNetBean>?) {
                // A null result does nothing: no toast is shown and the screen stays open.
                t?.let {
                    // On success the screen closes; otherwise the server's message is shown and
                    // the user can try again.
                    if (it.isSuccess()) {
                        Toast.makeText(this@MyTestPlanActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        LGWToastUtils.showShort(it.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // The base observer's error handling runs first, then the exception message is
                // shown as a toast.
                super.onError(e)
                LGWToastUtils.showShort(e.message)
            }
        })
    }

    // Keeps the two toggles mutually exclusive. Choosing not joined makes step 3 complete at once,
    // while choosing joined makes it depend on the five previous-score labels.
    fun changeYSjoin(isJoin: Boolean) {
        yasiJoin.isSelected = isJoin
        yasiNoJoin.isSelected = !isJoin
        if (isJoin) {
            ieltsScoreLL.visibility = View.VISIBLE
            step3 = !(TextUtils.isEmpty(totalScore3.text.toString()) || totalScore3.text.toString() == "请选择")
                    && !(TextUtils.isEmpty(spokenScore3.text.toString()) || spokenScore3.text.toString() == "请选择")
                    && !(TextUtils.isEmpty(writeScore3.text.toString()) || writeScore3.text.toString() == "请选择")
                    && !(TextUtils.isEmpty(listenScore3.text.toString()) || listenScore3.text.toString() == "请选择")
                    && !(TextUtils.isEmpty(readScore3.text.toString()) || readScore3.text.toString() == "请选择")
        } else {
            step3 = true
            ieltsScoreLL.visibility = View.GONE
        }
        notifySaveBtnState()
    }

    private fun initStep3() {
        yasiJoin.setOnClickListener {
            changeYSjoin(true)
        }
        yasiNoJoin.setOnClickListener {
            changeYSjoin(false)
        }
        // Opens the score dialog on the previous-score labels rather than the target ones.
        ieltsScoreLL.setOnClickListener {
            showSetScoreDialog(false)
        }
    }

    // Either answer completes the pass-level part of step 2, because only the presence of a choice
    // is required.
    fun chooseFourLevel(isPass: Boolean) {
        passLevel.isSelected = isPass
        noPassLevel.isSelected = !isPass
        step2_siliuji = true
        notifyStep2State()
    }

    private fun initStep2() {
        passLevel.setOnClickListener {
            chooseFourLevel(true)
        }
        noPassLevel.setOnClickListener {
            chooseFourLevel(false)
        }
        targetStudy.setOnClickListener {
            notifyPurposeUI(0)
            notifyStep2MudiState()
        }
        targetImm.setOnClickListener {
            notifyPurposeUI(1)
            notifyStep2MudiState()
        }
        targetLanguage.setOnClickListener {
            notifyPurposeUI(2)
            notifyStep2MudiState()
        }
        stateWork.setOnClickListener {
            setStateUI(0)
        }
        stateStu.setOnClickListener {
            setStateUI(1)
        }
        stateOther.setOnClickListener {
            setStateUI(2)
        }
    }

    // Selects exactly one purpose option: 0 for study abroad, 1 for immigration, 2 for language
    // ability.
    private fun notifyPurposeUI(n: Int) {
        targetStudy.isSelected = n == 0
        targetImm.isSelected = n == 1
        targetLanguage.isSelected = n == 2
    }

    // Index 0, 1 and 2 select work, student and other; any choice marks the state part of step 2
    // as complete.
    private fun setStateUI(n: Int) {
        stateWork.isSelected = n == 0
        stateStu.isSelected = n == 1
        stateOther.isSelected = n == 2
        step2_state = true
        notifyStep2State()
    }

    // Derives the purpose flag from the actual selection instead of setting it to true, which
    // allows for the case where no option is selected.
    private fun notifyStep2MudiState() {
        step2_mudi = targetStudy.isSelected || targetImm.isSelected || targetLanguage.isSelected
        notifyStep2State()
    }

    private fun notifyStep2State() {
        step2 = step2_siliuji && step2_mudi && step2_state
        notifySaveBtnState()
    }

    private fun initStep1() {
        setScoreLL.setOnClickListener {
            showSetScoreDialog(true)
        }
        dataSet.setOnClickListener {
            showCalendarDialog()
        }
    }

    // The current date text is passed to the dialog, which is given the data tag in the fragment
    // manager.
    private fun showCalendarDialog() {
        TestPlanDataSetDialog(
            dataSet.text.toString(),
            object : TestPlanDataSetDialog.DataGetListener {
                override fun getSetData(year: String, month: String, day: String) {
                    Log.d("获取日期", "year: $year+,month:+$month+,day:$day")
                    // The three parts are joined without separators, and setDateSetText finds its
                    // spans by the year, month and day markers inside the joined text.
                    setDateSetText("$year$month$day")
                    step1_Data = true
                    notifyStep1State()
                }
            })
            .show(supportFragmentManager, "data")
    }

    private fun notifyStep1State() {
        step1 = step1_Data && step1_Score
        notifySaveBtnState()
    }

    // One dialog serves both score sets: isTarget chooses which labels provide the starting values
    // and which ones receive the result.
    private fun showSetScoreDialog(isTarget: Boolean) {
        val realTotal: String
        val realSpoken: String
        val realWrite: String
        val realListen: String
        val realRead: String
        if (isTarget) {
            realTotal = totalScore.text.toString()
            realSpoken = spokenScore.text.toString()
            realWrite = writeScore.text.toString()
            realListen = listenScore.text.toString()
            realRead = readScore.text.toString()
        } else {
            realTotal = totalScore3.text.toString()
            realSpoken = spokenScore3.text.toString()
            realWrite = writeScore3.text.toString()
            realListen = listenScore3.text.toString()
            realRead = readScore3.text.toString()
        }

        InfoSetScoreDialog(
            realTotal,
            realSpoken,
            realWrite,
            realListen,
            realRead
        ) { total, spoken, write, listen, read ->
            if (isTarget) {
                totalScore.text = total
                spokenScore.text = spoken
                writeScore.text = write
                listenScore.text = listen
                readScore.text = read
                // Confirming the dialog marks the scores complete without checking them again for
                // the placeholder.
                step1_Score = true
            } else {
                totalScore3.text = total
                spokenScore3.text = spoken
                writeScore3.text = write
                listenScore3.text = listen
                readScore3.text = read
                step3 = true
            }
            // This call runs for both sets, and through notifySaveBtnState it also picks up the
            // step3 change made in the other branch.
            notifyStep1State()
        }.show(supportFragmentManager, "score")
    }

    // The only place where the save button is enabled or disabled.
    fun notifySaveBtnState() {
        saveTv.isEnabled = step1 && step2 && step3
    }

    // The time must contain the year, month and day markers in that order; if one is missing,
    // indexOf returns -1 and setSpan rejects the range. For a text shaped like "xxxx年xx月xx日", the
    // spans cover 0 to 4, 5 to 7 and 8 to 10, coloring and underlining only the digits.
    fun setDateSetText(time: String) {
        val spannableStringBuilder = SpannableStringBuilder(time)
        //设置前景色
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.purple_784bcc)),
            0,
            time.indexOf("年"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //设置下划线
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            0,
            time.indexOf("年"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The month digits start just after the year marker and end just before the month marker.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.purple_784bcc)),
            time.indexOf("年") + 1,
            time.indexOf("月"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //设置下划线
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            time.indexOf("年") + 1,
            time.indexOf("月"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //设置前景色
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.purple_784bcc)),
            time.indexOf("月") + 1,
            time.indexOf("日"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //设置下划线
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            time.indexOf("月") + 1,
            time.indexOf("日"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The styled builder replaces the text, and changeAndSave later reads it back as a plain
        // string to get the timestamp.
        dataSet.text = spannableStringBuilder
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_my_test_plan_layout
    }
}
