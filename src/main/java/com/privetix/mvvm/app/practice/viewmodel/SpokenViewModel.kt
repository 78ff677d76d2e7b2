/*
 * Serves the spoken-practice screens. Each public method runs one API call on the lazily built
 * service through launch or launchUNFormat and hands the result to a LiveData field that the
 * screen observes. Topic lists take two steps. getSpokenTopic fills one of two private holders,
 * and the observers registered in observe reshape that data into the single topicPart1BaseModel
 * list. So observe must run with a lifecycle owner before topic results can reach the screen.
 */
package com.privetix.mvvm.app.practice.viewmodel

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.data.UploadFileData
import com.privetix.mvvm.app.http.NewDomainStudyApiService
import com.privetix.mvvm.app.http.NewDomainStudyHttpUtil
import com.privetix.mvvm.app.practice.model.SpokenOralBaseModel
import com.privetix.mvvm.app.practice.model.SpokenTopicBaseModel
import com.privetix.mvvm.app.practice.model.SpokenTopicDetailModel
import com.privetix.mvvm.app.practice.model.SpokenTopicModel

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SpokenViewModel : BaseViewModel() {

    //口语首页
    var mOralBaseModel = MutableLiveData<SpokenOralBaseModel>()

    //口语话题练习列表
    var topicPart1BaseModel = MutableLiveData<List<SpokenTopicModel>>()
    /**
     * Private holders for raw topic results; only the observers in observe read them.
     */
    private var part1BaseModel = MutableLiveData<List<SpokenTopicModel>>()
    private var part2BaseModel = MutableLiveData<SpokenTopicBaseModel>()

    //话题详情
    var mTopicDetailMode = MutableLiveData<SpokenTopicDetailModel>()

    var commitResult = MutableLiveData<BaseResult<Any>>()

    var delteResult = MutableLiveData<BaseResult<Any>>()

    var uploadResult = MutableLiveData<UploadFileData>()

    //点赞结果
    var mLikeResult = MutableLiveData<Any>()

    //公开或隐身结果
    var mNormalResult = MutableLiveData<Any>()

    private val http: NewDomainStudyApiService by lazy {
        NewDomainStudyHttpUtil.getInstance().getService()
    }

    /**
     * 获取口语首页列表
     */
    fun initSpokenOral() {
        launchUNFormat({ http.getSpokenOralQuestionsIndex() }, mOralBaseModel,false)
    }

    /**
     * 获取口语话题练习列表
     */
    fun getSpokenTopic(id: String, topicPart: String) {
        // Only the exact string "2" selects the endpoint whose result holds separate part2 and
        // part3 lists; any other value uses the flat-list endpoint.
        if (topicPart == "2") {
            launch({ http.getSpokenTopicListPart2(id, topicPart) }, part2BaseModel,false)
        } else {
            launch({ http.getSpokenTopicList(id, topicPart) }, part1BaseModel,false)
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Builds one flat list. A row labelled "Part2" comes before the part2 items, then a
        // "Part3" row comes before the part3 items. Every item gets itemType 2. A null or empty
        // section adds no label row, so two empty sections post an empty list.
        part2BaseModel.observe(owner) { result ->
            var topicList = ArrayList<SpokenTopicModel>()
            if (!result.part2.isNullOrEmpty()) {
                topicList.add(SpokenTopicModel("Part2", "", "", "", "", "", "", "", "", 0, 1))
                result.part2.forEach {
                    it.itemType = 2
                    topicList.add(it)
                }
            }
            if (!result.part3.isNullOrEmpty()) {
                topicList.add(SpokenTopicModel("Part3", "", "", "", "", "", "", "", "", 0, 1))
                // Only part3 items are numbered, starting again at 1; part2 items keep whatever
                // sort they arrived with.
                var part3Index = 0
                result.part3.forEach {
                    part3Index++
                    it.sort = "${part3Index}. "
                    it.itemType = 2
                    topicList.add(it)
                }
            }
            topicPart1BaseModel.postValue(topicList)
        }

        // Numbers the items in place and reposts the same list object, so three topics get the
        // sort values "1. ", "2. " and "3. ".
        part1BaseModel.observe(owner) { result ->
            var index = 0
            result.forEach {
                index++
                it.sort = "${index}. "
                it.itemType = 2
            }
            topicPart1BaseModel.postValue(result)
        }
    }

    /**
     * 获取话题详情
     */
    fun getSpokenTopicDetail(id: String) {
        launchUNFormat({ http.getSpokenTopicDetail(id) }, mTopicDetailMode,false)
    }

    fun upLoadSpokenFile(filePath: String) {
        val file = File(filePath)
        // The file at filePath is sent as audio/mpeg in the form field "upload", under the file's
        // own name.
        val requestFile = RequestBody.create(MediaType.parse("audio/mpeg"), file)
        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "upload",
            file.name,
            requestFile
        )
        launchUNFormat({ http.uploadSpoken(part) }, uploadResult,false)
    }

    /**
     * 提交用户上传的口语练习
     */
    fun commitSpoken(id: String, path: String, isPublic: Boolean) {
        // Visibility goes to the server as a number: public is 1, otherwise 2.
        launchUNFormat({ http.commitSpokenAnswer(id, path, if (isPublic) 1 else 2) }, commitResult,false)
    }

    /**
     * 删除口语练习
     */
    fun deleteSpoken(id: String) {
        launchUNFormat({ http.deleteSpokenAnswer(id) }, delteResult,false)
    }

    /**
     * 给口语答案增加点赞
     */
    fun addLike(id: String, type: Int) {
        // A type of 2 is passed through; any other value is sent as 1.
        launch({ http.addLike(id, if (type == 2) 2 else 1) }, mLikeResult,false)
    }

    /**
     * 公开或隐身用户提交的口语练习
     */
    fun changeSpokenAnswerState(id: String, isPublic: Boolean) {
        // Uses the same mapping as commitSpoken: public is 1, hidden is 2.
        launch({ http.changeSpokenAnswerState(id, if (isPublic) 1 else 2) },mNormalResult,false)
    }

}
