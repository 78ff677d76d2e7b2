/*
 * Loads study-home, course and exam-plan data from two HTTP services into LiveData fields, and
 * records video playback progress. Screens observe the LiveData. getCourseDetail must fill
 * courseDetailData before saveRecord or saveActiveRecord do anything, because both read the loaded
 * course and return silently while it is null. Progress goes to the server when the account is
 * logged in, and otherwise into a local greenDAO table matched by course ID; saveResult is updated
 * on either path. observe also stores the home category ID in shared preferences whenever homeData
 * delivers a non-empty one.
 */
package com.privetix.mvvm.app.home.studyhome.viewmodel

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.common.utils.JsonUtil
import com.privetix.database.greendao.VideoPlayRecordData
import com.privetix.database.greendao.VideoPlayRecordDataDao
import com.privetix.database.greendao.manager.VideoDaoManager
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.mvvm.app.home.studyhome.model.ActiveCourseData
import com.privetix.mvvm.app.home.studyhome.model.CourseDetailData
import com.privetix.mvvm.app.home.studyhome.model.CourseIndexData
import com.privetix.mvvm.app.home.studyhome.model.HomeIndexData
import com.privetix.mvvm.app.home.studyhome.model.PlanModel
import com.privetix.mvvm.app.home.studyhome.model.StudyHomeIndexModel
import com.privetix.mvvm.app.http.NewDomainStudyApiService
import com.privetix.mvvm.app.http.NewDomainStudyHttpUtil
import com.privetix.mvvm.app.http.StudyApiService
import com.privetix.mvvm.app.http.StudyHttpUtil

class StudyHomeViewModel : BaseViewModel() {
    /**
     * Both services are created lazily on first use, so a view model that never loads data builds
     * neither.
     */
    private val httpUtil: StudyApiService by lazy { StudyHttpUtil.getInstance().getService() }
    private val newIeltsHttpUtil: NewDomainStudyApiService by lazy { NewDomainStudyHttpUtil.getInstance().getService() }
    var homeData = MutableLiveData<HomeIndexData>()
    var homeUIData = MutableLiveData<StudyHomeIndexModel>()
    var userExamPlanData = MutableLiveData<BaseResult<PlanModel>>()
    var courseData = MutableLiveData<CourseIndexData>()
    var courseDetailData = MutableLiveData<CourseDetailData>()
    var orderId = MutableLiveData<String>()
    var saveResult = MutableLiveData<BaseResult<Any>>()
    var activeCourseData = MutableLiveData<ActiveCourseData>()

    /**
     * Uses the loaded course's id and the sdkId of video[index]; type and record pass through
     * unchanged to the server request or the local row.
     */
    fun saveRecord(type: Int, index: Int, record: Long) {
        courseDetailData.value?.apply {
            if (Account.isLogin()) {
                val params: HashMap<String, Any> = hashMapOf(
                    "classesId" to id,
                    "sdkId" to video[index].sdkId,
                    "record" to record,
                    "type" to type
                )
                launchUNFormat({ newIeltsHttpUtil.saveVideoRecord(params) }, saveResult)
            } else {
                val recordData = getLocal(id)
                recordData.courseID = id
                recordData.courseName = name
                recordData.courseImage = pic
                recordData.courseTag = JsonUtil.GsonString(course_tag)
                // Stored one-based, so index 0 becomes "1" and index 2 becomes "3".
                recordData.videoSdk = (index + 1).toString()
                recordData.progress = record
                recordData.type = type
                // Unix time in seconds: 1700000000500 ms becomes 1700000000.
                recordData.crateTime = (System.currentTimeMillis() / 1000).toInt()
                saveLocal(recordData)
            }
        }
    }

    /**
     * Always sends type 3 and the first video's sdkId. Inside apply, the parameter id shadows the
     * course's id, so the server request gets the parameter while the local branch uses this.id,
     * the loaded course's id.
     */
    fun saveActiveRecord(id: String, record: Long) {
        courseDetailData.value?.apply {
            if (Account.isLogin()) {
                val params: HashMap<String, Any> = hashMapOf(
                    "classesId" to id,
                    "sdkId" to video[0].sdkId,
                    "record" to record,
                    "type" to 3
                )
                launchUNFormat({ newIeltsHttpUtil.saveVideoRecord(params) }, saveResult)
            } else {
                val recordData = getLocal(this.id)
                recordData.courseID = this.id
                recordData.courseName = name
                recordData.courseImage = pic
                recordData.courseTag = JsonUtil.GsonString(course_tag)
                recordData.videoSdk = "1"
                recordData.progress = record
                recordData.type = 3
                recordData.crateTime = (System.currentTimeMillis() / 1000).toInt()
                saveLocal(recordData)
            }
        }
    }

    private fun saveLocal(recordData: VideoPlayRecordData) {
        // A record returned by getLocal from the table carries its stored key, so insertOrReplace
        // overwrites that row instead of adding a second one for the course.
        VideoDaoManager.getInstance().daoSession.videoPlayRecordDataDao.insertOrReplace(recordData)
        // Posts an empty result so observers of saveResult react to a local save the same way they
        // react to a server reply.
        saveResult.value = BaseResult<Any>()
    }

    // Falls back to a fresh record when none is stored for the course
    private fun getLocal(courseId: String): VideoPlayRecordData {
        // Any exception from the query also yields a new, unsaved record instead of propagating,
        // so a read error never stops the save.
        return try {
            val recordData =
                VideoDaoManager.getInstance().daoSession.videoPlayRecordDataDao.queryBuilder()
                    .where(VideoPlayRecordDataDao.Properties.CourseID.eq(courseId)).unique()
            recordData ?: VideoPlayRecordData()
        } catch (e: Exception) {
            return VideoPlayRecordData()
        }

    }

    fun crateOrderId(courseId: String) {
        launch({ newIeltsHttpUtil.buyNow(courseId, 1) }, orderId, true)
    }

    fun getCourseDetail(id: String) {
        launch({ newIeltsHttpUtil.getCourseDetail(id) }, courseDetailData)
    }

    fun getActiveCourseDetail(id: String) {
        launch({ newIeltsHttpUtil.getActiveCourseDetail(id) }, activeCourseData)
    }

    fun getCourseData_2() {
        launchUNFormat({ newIeltsHttpUtil.getCourseIndexData() }, courseData)
    }

    fun getHomeData_2() {
        // The three requests are started independently with no ordering between them, so homeData,
        // homeUIData and userExamPlanData may update in any order.
        launch({ httpUtil.homeIndex() }, homeData)
        launch({ newIeltsHttpUtil.studyHomeIndex() }, homeUIData)
        getUserExamPlan()
    }

    fun getUserExamPlan() {
        launchUNFormat({ newIeltsHttpUtil.getUserExpand() }, userExamPlanData)
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        homeData.observe(fragment) {
            // A null or empty categoryId leaves the previously stored value untouched.
            if (!TextUtils.isEmpty(it.categoryId))
                IdentSPUtil.setWordCategoryId(it.categoryId)
        }
    }
}
