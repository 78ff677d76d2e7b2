/*
 * Fills two RecyclerView grids on the user-center fragment with fixed tile lists. Each tile's type
 * goes through toOtherPage, which logs an analytics event and then opens an ARouter path, a dialog
 * or the app store. The two adapters are process-wide lazy singletons shared by every fragment
 * instance, so click handlers reach the fragment through a weak reference. The file also persists
 * server user data, either as an Account login or as test-plan preferences in IdentSPUtil.
 */
package com.privetix.usrcenter.ext

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.common.utils.AppUtil
import com.privetix.factory.data.User
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.usrcenter.R
import com.privetix.usrcenter.UserCenterFragment
import com.privetix.usrcenter.adapter.FunctionAdapter
import com.privetix.usrcenter.eventstatistics.mobAppReviewsClick
import com.privetix.usrcenter.eventstatistics.mobCustomerServiceClick
import com.privetix.usrcenter.eventstatistics.mobMineIdeaClick
import com.privetix.usrcenter.eventstatistics.mobNoteClick
import com.privetix.usrcenter.eventstatistics.mobPublicNumberClick
import com.privetix.usrcenter.eventstatistics.mobQuestionCollectClick
import com.privetix.usrcenter.eventstatistics.mobQuestionRecordClick
import com.privetix.usrcenter.eventstatistics.mobQuestionReportClick
import com.privetix.usrcenter.eventstatistics.mobWorryNoteClick
import com.privetix.usrcenter.model.CNETR_APP_GOOD
import com.privetix.usrcenter.model.CNETR_APP_MITANG
import com.privetix.usrcenter.model.CNETR_CLASS_SCHEDULE
import com.privetix.usrcenter.model.CNETR_FEEDBACK
import com.privetix.usrcenter.model.CNETR_LISTEN
import com.privetix.usrcenter.model.CNETR_MY_NOTE
import com.privetix.usrcenter.model.CNETR_ONLINE_SERVICE
import com.privetix.usrcenter.model.CNETR_PUBLIC_NUM
import com.privetix.usrcenter.model.CNETR_REPORT
import com.privetix.usrcenter.model.CNETR_REWRITING_RECORD
import com.privetix.usrcenter.model.CNETR_TOPIC_COLLECTION
import com.privetix.usrcenter.model.CNETR_WRONG_BOOK
import com.privetix.usrcenter.model.LGWUserData
import com.privetix.usrcenter.model.UserExpand
import com.privetix.usrcenter.model.UserFunctionModel
import com.privetix.usrcenter.widget.PublicCodeDialog
import com.privetix.usrcenter.widget.PublicCodeDialogListener
import java.lang.ref.WeakReference

/**
 * Holds the most recently created dialog until its screen is destroyed. Each open replaces it.
 */
var publicCodeDialog: PublicCodeDialog? = null

/**
 * Top-level lazy singletons, created once per process. Each initSystemFunction call replaces their
 * item list and click listener.
 */
val functionAdapter by lazy { FunctionAdapter() }

val baseAdapter by lazy { FunctionAdapter() }

fun UserCenterFragment.initSystemFunction(functionRv: RecyclerView, systemRv: RecyclerView) {
    // The shared adapters outlive the fragment, so the listeners hold it weakly and do nothing
    // once it has been collected.
    val fragmentRef = WeakReference(this)
    // Three columns: the seven function items lay out as rows of 3, 3 and 1.
    functionRv.layoutManager = GridLayoutManager(context, 3)
    functionRv.adapter = functionAdapter
    // setList replaces any items left by an earlier fragment.
    functionAdapter.setList(getFunctionData())
    functionAdapter.setOnItemClickListener { _, _, position -> fragmentRef.get()?.toOtherPage(functionAdapter.getItem(position).type) }
    // Four columns: the five system items give rows of 4 and 1.
    systemRv.layoutManager = GridLayoutManager(context, 4)
    systemRv.adapter = baseAdapter
    baseAdapter.setList(getSystemData())
    baseAdapter.setOnItemClickListener { _, _, position -> fragmentRef.get()?.toOtherPage(baseAdapter.getItem(position).type) }
}

@SuppressLint("NonConstantResourceId")
private fun UserCenterFragment.toOtherPage(type:Int){
    // Types with no branch are ignored. CLASS_SCHEDULE, LISTEN and APP_MITANG navigate without
    // logging an event.
    when (type) {
        CNETR_CLASS_SCHEDULE -> aRouterGO("/user/center/class/schedule")
        CNETR_WRONG_BOOK -> {
            mobWorryNoteClick()
            aRouterGO("/app/center/question/wrong")
        }
        CNETR_REWRITING_RECORD -> {
            mobQuestionRecordClick()
            aRouterGO("/app/center/question/record")
        }
        CNETR_REPORT -> {
            mobQuestionReportClick()
            aRouterGO("/app/center/question/report")
        }
        CNETR_MY_NOTE -> {
            mobNoteClick()
            aRouterGO("/app/center/question/note")
        }
        CNETR_TOPIC_COLLECTION -> {
            mobQuestionCollectClick()
            aRouterGO("/app/center/question/collection")
        }
        CNETR_PUBLIC_NUM -> {
            mobPublicNumberClick()
            showPublicCodeDialog()
        }
        CNETR_ONLINE_SERVICE -> {
            mobCustomerServiceClick()
            aRouterGO("/app/baidu")
        }
        CNETR_APP_GOOD -> {
            mobAppReviewsClick()
            // Logs the review event, then hands the fragment's nullable context to AppUtil.
            AppUtil.goAppPlay(context)
        }
        CNETR_FEEDBACK -> {
            mobMineIdeaClick()
            aRouterGO("/app/center/feedback")
        }
        CNETR_LISTEN -> {
            //跳转听力页面
            aRouterGO("/user/center/listenBook/recordIndex")
        }
        CNETR_APP_MITANG -> {
            //跳转蜜糖
            aRouterGO("/app/center/mitang")
        }
    }
}


/**
 * The fragment must be attached. Otherwise context is null, the dialog stays null and the !! below
 * throws.
 */
private fun UserCenterFragment.showPublicCodeDialog() {
    publicCodeDialog =
            context?.let { PublicCodeDialog(object : PublicCodeDialogListener {
                override fun goCopyWeChat() {
                    aRouterGO("/app/open/wechat")
                }
            }, it) }
    publicCodeDialog!!.showPop()
    // The observer compares against this captured instance. Destroying an older screen therefore
    // cannot clear a dialog opened later by another screen.
    val shownDialog = publicCodeDialog
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && publicCodeDialog === shownDialog) publicCodeDialog = null
    })
}

/**
 * Uses ARouter's global instance with no context, so the path must be registered to a route
 * target.
 */
private fun aRouterGO(path: String) {
    ARouter.getInstance().build(path).navigation()
}

/**
 * Tiles appear in list order. The third argument is the type that toOtherPage switches on.
 */
private fun getFunctionData(): MutableList<UserFunctionModel> {
    val mData = mutableListOf<UserFunctionModel>()
    mData.add(UserFunctionModel(R.mipmap.center_class_schedule, "我的课表", CNETR_CLASS_SCHEDULE))
    mData.add(UserFunctionModel(R.mipmap.center_wrong_note, "错题本", CNETR_WRONG_BOOK))
    mData.add(UserFunctionModel(R.mipmap.center_my_note, "我的笔记", CNETR_MY_NOTE))
    mData.add(UserFunctionModel(R.mipmap.center_ques_collection, "题目收藏", CNETR_TOPIC_COLLECTION))
    mData.add(UserFunctionModel(R.mipmap.center_question_record, "刷题记录", CNETR_REWRITING_RECORD))
    mData.add(UserFunctionModel(R.mipmap.center_report, "做题报告", CNETR_REPORT))
    mData.add(UserFunctionModel(R.mipmap.center_listen, "听力教材", CNETR_LISTEN))
    return mData
}


/**
 * Order here is the order of the system grid. PUBLIC_NUM opens a dialog instead of routing.
 */
private fun getSystemData(): MutableList<UserFunctionModel> {
    val mData = mutableListOf<UserFunctionModel>()
    mData.add(UserFunctionModel(R.mipmap.center_public, "公众号", CNETR_PUBLIC_NUM))
    mData.add(UserFunctionModel(R.mipmap.center_feedback, "意见反馈", CNETR_FEEDBACK))
    mData.add(UserFunctionModel(R.mipmap.center_online_service, "在线客服", CNETR_ONLINE_SERVICE))
    mData.add(UserFunctionModel(R.mipmap.center_app_comment, "APP好评", CNETR_APP_GOOD))
    mData.add(UserFunctionModel(R.mipmap.center_app_mitang, "蜜糖", CNETR_APP_MITANG))
    return mData
}

/**
 * Copies the server fields into a User and logs it in through Account. Every field is set before
 * the login call.
 */
fun saveUserData(t: LGWUserData) {
    val user = User()
    // Prefers phone as the account name. TextUtils.isEmpty treats null and empty alike, so a phone
    // of "" falls back to the email.
    user.account = if (TextUtils.isEmpty(t.phone)) t.email else t.phone
    user.gender = t.gender
    user.password = t.userPass
    user.phone = t.phone
    user.useremail = t.email
    user.nickname = t.nickname
    user.target = t.target
    user.uid = t.uid.toInt()
    user.username = t.userName
    Account.login(user)
}

fun saveTestPlan(userExpand: UserExpand) {
    val scoreDetail = userExpand.scoreDetail
    val isFour = userExpand.isLevelFour
    val testPurpose = userExpand.testPurpose
    val status = userExpand.status
    val history = userExpand.history
    val juniorCET4 = userExpand.historyDetail
    // True only when isLevelFour is non-null and converts to 1. For example, 1 gives true, while 0
    // or null gives false.
    val is_levelFour = isFour != null && isFour.toInt() == 1
    // History counts as present when it is non-empty and not "0". Null, "" and "0" all give false.
    val isHaveHis = !TextUtils.isEmpty(history) && history != "0"
    // All six values are saved together in a single call.
    IdentSPUtil.saveTestPlan(scoreDetail, is_levelFour, testPurpose, status, isHaveHis, juniorCET4)
}
