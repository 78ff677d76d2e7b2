/*
 * Extensions on StudyHomeFragment for routing, for the perfect-info dialog trigger and for
 * building the home list. setStudyHomeUI turns a StudyHomeIndexModel into HomeCourseModel rows
 * tagged by itemType and hands them to homeCourseIndexAdapter. initStudyHomeUI must already have
 * attached that adapter to the RecyclerView.
 */
package com.privetix.mvvm.app.home.studyhome.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.mvvm.app.home.studyhome.dialog.OnDialogClickListener
import com.privetix.mvvm.app.home.studyhome.dialog.PerfectInfoDialog
import com.privetix.mvvm.app.home.studyhome.fragment.StudyHomeFragment
import com.privetix.mvvm.app.home.studyhome.model.HomeCourseModel
import com.privetix.mvvm.app.home.studyhome.model.StudyHomeIndexModel

/**
 * Shared by the dialog callback and the fragment's click handlers for routes that need no extras.
 */
fun toOtherActivity(pathName:String){
    ARouter.getInstance().build(pathName).navigation()
}

private fun aRouter(title: String, type: Int) {
    ARouter.getInstance()
        .build("/study/practice/ListActivity")
        .withString("title", title)
        .withInt("type", type)
        .navigation()
}


fun StudyHomeFragment.showFillDialog(){
    // Builds the dialog only while the stored flag is true; the dialog writes false once its
    // content initialises. Its ok path opens the exam plan screen, and close adds nothing beyond
    // the dialog's own dismiss.
    if(IdentSPUtil.getIsShowedInfoDia()){
        val dialog = PerfectInfoDialog(requireContext())
        dialog.listener = object : OnDialogClickListener {
            override  fun ok() {
                toOtherActivity("/app/activity/examPlan")
            }
            override fun close() {}
        }

        dialog.showPop()
    }
}

fun StudyHomeFragment.initStudyHomeUI(recyclerView: RecyclerView) {
    with(recyclerView) {
        layoutManager = LinearLayoutManager(this@initStudyHomeUI.context)
        adapter = homeCourseIndexAdapter
    }
}

fun StudyHomeFragment.setStudyHomeUI(data: StudyHomeIndexModel) {
    val list = mutableListOf<HomeCourseModel>()
    // Rows 8, 9 and 7 are always added first and in that order, even when ad is null. The three
    // data-dependent rows follow only when their source list is non-empty.
    list.add(HomeCourseModel(itemType = 8))
    list.add(HomeCourseModel(itemType = 9))
    list.add(HomeCourseModel(itemType = 7, ad = data.ad))
    if (!data.hotActive.isNullOrEmpty()) {
        list.add(
            HomeCourseModel(
                itemType = 3, activeData = data.hotActive
            )
        )
    }
    // This row also carries recommendCourse, so when both lists are non-empty the recommended
    // courses are handed to two rows.
    if (!data.openCourse.isNullOrEmpty()) {
        list.add(
            HomeCourseModel(
                itemType = 2, recommendCourse = data.recommendCourse, homeHotCourse = data.openCourse
            )
        )
    }
    if (!data.recommendCourse.isNullOrEmpty()) {
        list.add(
            HomeCourseModel(
                itemType = 1, recommendCourse = data.recommendCourse
            )
        )
    }

    homeCourseIndexAdapter.setList(list)
}
