/*
 * Supplies the course-record list and the deletion result for the user center, using the parent
 * view model's service. A logged-in user's records come from the server. A guest's records come
 * from the local play-record table and are converted to the same model. Both paths end in
 * recordList, so observers handle one shape. Deletion joins the chosen ids into one string before
 * sending a single request.
 */
package com.privetix.usrcenter.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.privetix.base.bean.BaseResult
import com.privetix.common.utils.JsonUtil
import com.privetix.database.greendao.VideoPlayRecordData
import com.privetix.database.greendao.VideoPlayRecordDataDao
import com.privetix.database.greendao.manager.VideoDaoManager
import com.privetix.factory.persistence.Account
import com.privetix.usrcenter.model.CourseRecordModel

class UserCourseViewModel : UserViewModel() {

    var recordList: MutableLiveData<List<CourseRecordModel>> = MutableLiveData()
    var deleteRecordUI: MutableLiveData<BaseResult<*>> = MutableLiveData()

    fun getCourseRecordPub(type: Int, page: Int, isShowLoading: Boolean) {
        // Only the remote path uses page and isShowLoading; the local query returns every stored
        // row of this type at once, newest CrateTime first.
        if (Account.isLogin()) {
            launch({ http.getMyCourse(type, page) }, recordList, isShowLoading)
        } else {//获取本地数据
            val rs = VideoDaoManager.getInstance()
                .daoSession
                .videoPlayRecordDataDao
                .queryBuilder()
                .where(VideoPlayRecordDataDao.Properties.Type.eq(type))
                .orderDesc(VideoPlayRecordDataDao.Properties.CrateTime)
                .list()//查询结果
            val list = arrayListOf<CourseRecordModel>()
            for (data: VideoPlayRecordData in rs) {
                list.add(
                    CourseRecordModel(
                        JsonUtil.jsonToList(data.courseTag, String::class.java) as List<String>,
                        data.courseID, data.courseID, data.courseName, data.courseImage,
                        data.progress.toString(), "", data.videoSdk, "", false
                    )
                )
            }
            recordList.postValue(list)
        }
    }

    //删除记录
    fun deleteCourse(ids: List<String>) {
        var deleteId = ""
        // Builds a comma-separated string, e.g. ["a","b"] gives "a,b"; an empty list sends "", and
        // an empty first id is dropped rather than leaving a leading comma.
        for (id in ids) {//拼接删除的id
            deleteId = if (TextUtils.isEmpty(deleteId)) {
                "$id"
            } else {
                "$deleteId,$id"
            }
        }
        launchUNFormat({ http.deleteCourseRecord(deleteId) }, deleteRecordUI, true)
    }

}
