/*
 * Keeps app-wide and per-user settings in one SharedPreferences-backed store named by SP_NAME,
 * looked up through SPUtil.getInstance on every call. Getters and setters pair up by key. Some
 * keys carry the current user's id from Account.getUid() as a prefix or suffix, so those values
 * are kept apart per logged-in user and are read back only while that user is current. Several
 * values are stored as JSON strings through JsonUtil or Factory's Gson and rebuilt on read.
 * saveTestPlan and clearTestPlan write a group of plan keys together, and isShowTaskPop reads and
 * then updates a per-user date record.
 */
package com.privetix.factory.sp

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.SPUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.Factory
import com.privetix.factory.data.AppInitData
import com.privetix.factory.data.NewUserRewardData
import com.privetix.factory.data.person.UserScoreInfo
import com.privetix.factory.persistence.Account

object IdentSPUtil {

    val mContext: Context? = null
    const val SP_NAME = "Ident"
    const val KEY_FONT = "KEY_FONT"

    /**
     * Every accessor goes through this lookup instead of caching the instance. Accessors using ?.
     * return null or skip the write when it yields null, while those using !! require a non-null
     * instance.
     */
    private fun getSPUtil(): SPUtil? {
        return SPUtil.getInstance(SP_NAME)
    }

    //用于存储阅读季节id
    private val KEY_QUESTION_CATID_READING = "KEY_QUESTION_CATID_READING"

    //用于存储口语季节id
    private val KEY_QUESTION_CATID_SPOKEN = "KEY_QUESTION_CATID_SPOKEN"

    //用于存储写作季节id
    private val KEY_QUESTION_CATID_WRITE = "KEY_QUESTION_CATID_WRITE"

    //用于存储听力季节id
    private val KEY_QUESTION_CATID_LISTEN = "KEY_QUESTION_CATID_LISTEN"

    //当前登录用户的token
    private val KEY_TOKEN = "KEY_TOKEN"
    //当前登录用户的cookie
    private val KEY_COOKIE = "KEY_COOKIE"
    //是否同意用户协议
    private val KEY_IS_AGREE_PROTOCOL = "KEY_IS_AGREE_PROTOCOL"
    //是否为新注册的用户
    private val KEY_IS_NEW_REGISTER = "KEY_IS_NEW_REGISTER"
    private val KEY_LIVE_USER_SIG = "KEY_LIVE_USER_SIG"

    private val KEY_AD_INFO = "KEY_AD_INFO"

    //除首次外继续显示弹框的标识
    private val KEY_IS_SHOW_PERFECT_INFO = "KEY_IS_SHOW_PERFECT_INFO"

    //开屏页首次打开APP
    private val FIRST_OPEN = "FIRST_OPEN"

    private val NEW_USER = "NEW_USER"

    private val WECHAT_TITLE = "WECHAT_TITLE"

    private val TEST_TIME = "TEST_TIME"

    private val TARGET = "TARGET"
    private val TARGET_DETAIL = "TARGET_DETAIL"
    private val STUDY_PURPOSE = "STUDY_PURPOSE"

    private val PASS_FOUR_LEVEL = "PASS_FOUR_LEVEL"

    private val STATUS = "STATUS"

    private val IELTS_HISTORY = "IELTS_HISTORY"

    private val HISTORY_DETAIL = "IELTS_HISTORY_DETAIL"

    private val COMMUNITY_DIALOG = "COMMUNITY_DIALOG"

    private val NOTE_POP = "NOTE_POP"

    //卡芽消息中心
    private val KAOYA_MESSAGE_ID = "KAOYA_MESSAGE_ID"

    private val HOME_AD_INFO = "HOME_AD_INFO"

    //背单词词包信息
    private val WORD_CATID = "WORD_CATID"

    private val KEY_WORD_SETTING_AUTO_PLAY = "KEY_WORD_SETTING_AUTO_PLAY"

    private val KEY_WORD_SETTING_VOICE = "KEY_WORD_SETTING_VOICE"

    private val KEY_WORD_SETTING_WORD_KEY = "KEY_WORD_SETTING_WORD_KEY"

    private val KEY_WORD_SETTING_TRANSLATE = "KEY_WORD_SETTING_TRANSLATE"

    private val WRITE_CORRECT_INVITE_SUCCESS_POP_SHOW = "WRITE_CORRECT_INVITE_SUCCESS_POP_SHOW"

    private val NEW_USER_SCORE_PLAN_INFO = "NEW_USER_SCORE_PLAN_INFO"

    /**
     * The uid is passed in here rather than taken from Account, and it prefixes the key, so uid 12
     * reads "12WRITE_CORRECT_INVITE_SUCCESS_POP_SHOW". A user never passed to the setter reads
     * false.
     */
    fun isShowedWriteCorrectInviteSuccess(uid: Int): Boolean {
        val spUtil = getSPUtil()!!
        return spUtil.getBoolean("$uid${WRITE_CORRECT_INVITE_SUCCESS_POP_SHOW}", false)
    }

    fun setShowedWriteCorrectInviteSuccess(uid: Int) {
        val spUtil = getSPUtil()!!
        spUtil.put("$uid${WRITE_CORRECT_INVITE_SUCCESS_POP_SHOW}", true)
    }

    fun saveToken(token: String) {
        getSPUtil()?.put(KEY_TOKEN, token)
    }

    /**
     * Returns an empty string when no token has been saved, and null only when the store lookup
     * itself yields null.
     */
    fun getToken(): String? {
        return getSPUtil()?.getString(KEY_TOKEN, "")
    }

    fun saveCookie(cookie: String) {
        getSPUtil()?.put(KEY_COOKIE, cookie)
    }

    fun getCookie(): String? {
        return getSPUtil()?.getString(KEY_COOKIE, "")
    }

    /**
     * Defaults to true, so a fresh install reports a first open until setFirstOpen(false) is
     * stored.
     */
    fun isFirstOpen(): Boolean {
        val spUtil = getSPUtil()!!
        return spUtil.getBoolean(FIRST_OPEN, true)
    }

    fun setFirstOpen(isFirst: Boolean) {
        val spUtil = getSPUtil()!!
        spUtil.put(FIRST_OPEN, isFirst)
    }


    /**
     * Reads the NewUserRewardData JSON. With nothing stored it returns 27 without writing. A
     * stored count of zero or less is reset to 27 and written back before returning, so this
     * getter can change the store. For example, stored 0 saves and returns 27, while stored 5
     * returns 5 untouched.
     */
    fun getNewUserNum(): Int {
        val spUtil = getSPUtil()!!
        val numGroup = spUtil.getString(NEW_USER)
        if (!TextUtils.isEmpty(numGroup)) {
            val newUserRewardData = JsonUtil.GsonToBean(numGroup, NewUserRewardData::class.java)
            if (newUserRewardData.getRemaindNum() <= 0) {
                newUserRewardData.setRemaindNum(27)
                getSPUtil()!!.put(NEW_USER, JsonUtil.GsonString(newUserRewardData))
            }
            return newUserRewardData.getRemaindNum()
        } else {
            return 27
        }
    }

    /**
     * Parses the existing object first so its other fields survive, and only the remaining count
     * is replaced. A 0 saved here becomes 27 at the next getNewUserNum call.
     */
    fun setNweUserNum(num: Int) {
        val spUtil = getSPUtil()!!
        val numGroup = spUtil.getString(NEW_USER)
        val newUserRewardData = if (!TextUtils.isEmpty(numGroup))
            JsonUtil.GsonToBean(numGroup, NewUserRewardData::class.java)
        else
            NewUserRewardData()
        newUserRewardData.setRemaindNum(num)
        getSPUtil()!!.put(NEW_USER, JsonUtil.GsonString(newUserRewardData))
    }

    fun setIsAgreeProtocol(b: Boolean) {
        val spUtil = getSPUtil()!!
        spUtil.put(KEY_IS_AGREE_PROTOCOL, b)
    }

    fun getIsAgreeProtocol(): Boolean {
        return getSPUtil()!!.getBoolean(KEY_IS_AGREE_PROTOCOL, false)
    }

    fun setIsNewRegister(b: Boolean) {
        getSPUtil()?.put(KEY_IS_NEW_REGISTER, b)
    }

    /**
     * The key is the current uid followed by the constant. The matching getter defaults to true,
     * so a user with nothing saved reads true.
     */
    fun setIsShowedInfoDia(b: Boolean) {
        val spUtil = getSPUtil()!!
        spUtil.put(Account.getUid().toString() + KEY_IS_SHOW_PERFECT_INFO, b)
    }

    fun getIsShowedInfoDia(): Boolean {
        return getSPUtil()!!.getBoolean(Account.getUid().toString() + KEY_IS_SHOW_PERFECT_INFO, true)
    }

    fun setReadingCatId(catId: String) {
        getSPUtil()?.put(KEY_QUESTION_CATID_READING, catId)
    }

    /**
     * Each category getter falls back to its own fixed id string when no id has been saved under
     * its key.
     */
    fun getReadingCatId(): String? {
        return getSPUtil()?.getString(KEY_QUESTION_CATID_READING, "473")
    }

    fun setSpokenCatId(catId: String) {
        getSPUtil()?.put(KEY_QUESTION_CATID_SPOKEN, catId)
    }

    fun getSpokenCatId(): String? {
        return getSPUtil()?.getString(KEY_QUESTION_CATID_SPOKEN, "550")
    }

    fun setWriteCatId(catId: String) {
        getSPUtil()?.put(KEY_QUESTION_CATID_WRITE, catId)
    }

    fun getWriteCatId(): String? {
        return getSPUtil()?.getString(KEY_QUESTION_CATID_WRITE, "522")
    }

    fun setListenCatId(catId: String) {
        getSPUtil()?.put(KEY_QUESTION_CATID_LISTEN, catId)
    }

    fun getListenCatId(): String? {
        return getSPUtil()?.getString(KEY_QUESTION_CATID_LISTEN, "422")
    }

    fun setWechatInfo(title: String) {
        getSPUtil()?.put(WECHAT_TITLE, title)
    }

    fun getWechatInfo(): String? {
        return getSPUtil()?.getString(WECHAT_TITLE, "thinkuxxs")
    }

    fun setTestTime(time: String) {
        getSPUtil()?.put(TEST_TIME, time)
    }

    fun getTestTime(): String? {
        return getSPUtil()?.getString(TEST_TIME, "")
    }

    fun setTarget(target: String) {
        getSPUtil()?.put(TARGET, target)
    }

    fun getTarget(): String? {
        return getSPUtil()?.getString(TARGET, "")
    }

    fun setShowCommunityDia(b: Boolean) {
        getSPUtil()?.put(COMMUNITY_DIALOG, b)
    }

    fun getShowCommunityDia(): Boolean? {
        return getSPUtil()?.getBoolean(COMMUNITY_DIALOG, false)
    }

    /**
     * Unlike most per-user keys, the uid is a suffix here, so uid 7 gives "NOTE_POP7". The getter
     * defaults to true.
     */
    fun setShowNotePop(b: Boolean) {
        getSPUtil()?.put(NOTE_POP + Account.getUid().toString(), b)
    }

    fun getShowNotePop(): Boolean {
        return getSPUtil()?.getBoolean(NOTE_POP + Account.getUid().toString(), true)!!
    }

    fun setTargetDetail(target: String) {
        getSPUtil()?.put(TARGET_DETAIL, target)
    }

    fun getTargetDetail(): String? {
        return getSPUtil()?.getString(TARGET_DETAIL, "")
    }


    fun setLevelFour(pass: Boolean) {
        getSPUtil()?.put(PASS_FOUR_LEVEL, pass)
    }

    fun getLevelFour(): Boolean? {
        return getSPUtil()?.getBoolean(PASS_FOUR_LEVEL, false)
    }

    fun setStudyPurpose(target: String) {
        getSPUtil()?.put(STUDY_PURPOSE, target)
    }

    fun getStudyPurpose(): String? {
        return getSPUtil()?.getString(STUDY_PURPOSE, "")
    }


    fun setUserStatus(status: String) {
        getSPUtil()?.put(STATUS, status)
    }

    /**
     * Defaults to "2" when unset. saveTestPlan also writes "2" for an empty status, while
     * clearTestPlan writes "1", so a cleared plan reads differently from one never saved.
     */
    fun getUserStatus(): String? {
        return getSPUtil()?.getString(STATUS, "2")
    }

    fun setIeltsDetail(ieltsDetail: String) {
        getSPUtil()?.put(HISTORY_DETAIL, ieltsDetail)
    }

    fun getIeltsDetail(): String? {
        return getSPUtil()?.getString(HISTORY_DETAIL, "")
    }

    fun setIeltsBefore(isJoin: Boolean) {
        getSPUtil()?.put(IELTS_HISTORY, isJoin)
    }

    fun getIeltsBefore(): Boolean? {
        return getSPUtil()?.getBoolean(IELTS_HISTORY, false)
    }

    /**
     * 存储模拟数据
     * scoreDetail 对应后台返回计划数据“目标分数和各科目标分数”
     * purpose 考取目标
     */
    fun saveTestPlan(
        scoreDetail: String?,
        levelFour: Boolean,
        purpose: String?,
        status: String?,
        history: Boolean,
        historyDetail: String?,
    ) {
        // A null scoreDetail clears the target detail to "", but a null purpose or historyDetail
        // leaves the earlier value in place. A null or empty status falls back to "2", and both
        // boolean flags are always overwritten.
        if (scoreDetail == null) setTargetDetail("") else setTargetDetail(scoreDetail)
        setLevelFour(levelFour)
        if (purpose != null) setStudyPurpose(purpose)
        if (TextUtils.isEmpty(status)) setUserStatus("2") else setUserStatus(status!!)
        setIeltsBefore(history)
        if (historyDetail != null) setIeltsDetail(historyDetail)
    }

    /**
     * 清除缓存的模拟数据
     */
    fun clearTestPlan() {
        // Resets the same six keys that saveTestPlan writes. TARGET and TEST_TIME are left as they
        // are.
        setTargetDetail("")
        setLevelFour(false)
        setStudyPurpose("")
        setUserStatus("1")
        setIeltsBefore(false)
        setIeltsDetail("")
    }

    fun setKaoYaMsgTopID(msgId: String) {
        getSPUtil()?.put(KAOYA_MESSAGE_ID, msgId)
    }

    fun getKaoYaMsgTopID(): String? {
        return getSPUtil()?.getString(KAOYA_MESSAGE_ID, "")
    }

    /**
     * The key is the uid followed by WORD_CATID. It returns "" when this user has saved no
     * category.
     */
    fun getWordCategoryId(): String? {
        return getSPUtil()?.getString("${Account.getUid()}$WORD_CATID", "")
    }

    fun setWordCategoryId(categoryId: String) {
        // An empty id is ignored, so a saved category is never overwritten with "".
        if (TextUtils.isEmpty(categoryId)) return
        getSPUtil()?.put("${Account.getUid()}$WORD_CATID", categoryId)
    }


    /**
     * 获取字体大小配置
     */
    fun getFontSize(): Int? {
        // Returns 0 when no size has been saved.
        return getSPUtil()!!.getInt(IdentSPUtil.KEY_FONT, 0)
    }

    /**
     * 设置字体大小配置
     */
    fun setFontSize(size: Int) {
        getSPUtil()!!.put(IdentSPUtil.KEY_FONT, size)
    }

    fun getWordIsAutoPlay(): Boolean {
        return getSPUtil()!!.getBoolean(KEY_WORD_SETTING_AUTO_PLAY, false)
    }

    fun setWordIsAutoPlay(isAutoPlay: Boolean) {
        getSPUtil()!!.put(KEY_WORD_SETTING_AUTO_PLAY, isAutoPlay)
    }

    fun getWordVoice(): Int {
        // Returns 1 when no voice type has been saved.
        return getSPUtil()!!.getInt(KEY_WORD_SETTING_VOICE, 1)
    }

    fun setWordVoiceType(voiceType: Int) {
        getSPUtil()!!.put(KEY_WORD_SETTING_VOICE, voiceType)
    }

    fun getWordKeybordVoice(): Boolean {
        return getSPUtil()!!.getBoolean(KEY_WORD_SETTING_WORD_KEY, false)
    }

    fun setWordKeybordVoice(isPlay: Boolean) {
        getSPUtil()!!.put(KEY_WORD_SETTING_WORD_KEY, isPlay)
    }

    fun setWordIsShowTranlate(isShow: Boolean) {
        getSPUtil()!!.put(KEY_WORD_SETTING_TRANSLATE, isShow)
    }

    fun getWordIsShowTranlate(): Boolean {
        return getSPUtil()!!.getBoolean(KEY_WORD_SETTING_TRANSLATE, false)
    }

    fun setWordPackInfo(wordsCategoryName: String) {
        getSPUtil()!!.put(Account.getUid().toString() + "KEY_WORD_PACK_INFO", wordsCategoryName)
    }

    fun getWordPackInfo(): String? {
        // Defaults to null rather than "", so callers can tell a never-saved pack name from an
        // empty one.
        return getSPUtil()!!.getString(Account.getUid().toString() + "KEY_WORD_PACK_INFO", null)
    }

    /**
     * 保存全新用户填写的信息
     */
    fun setNewFillScoreInfo(data: UserScoreInfo) {
        // Serialized with Factory's Gson under a uid-prefixed key. getNewFillScoreInfo reads it
        // back with the same Gson.
        getSPUtil()!!.put("${Account.getUid()}${NEW_USER_SCORE_PLAN_INFO}",
            Factory.getGson().toJson(data))
    }

    /**
     * 全新用户填写信息
     */
    fun getNewFillScoreInfo(): UserScoreInfo? {
        val infoData =
            getSPUtil()!!.getString("${Account.getUid()}${NEW_USER_SCORE_PLAN_INFO}", null)
        // A missing or empty string yields null without parsing. Otherwise the JSON is rebuilt as
        // UserScoreInfo through a TypeToken.
        return if (infoData.isNullOrEmpty()) null else Factory.getGson().fromJson(infoData,
            object : TypeToken<UserScoreInfo>() {}.type)
    }

    fun saveHomeAdInfo(adJson: String) {
        getSPUtil()!!.put(HOME_AD_INFO, adJson)
    }

    fun getHomeAdInfo(): String {
        return getSPUtil()!!.getString(HOME_AD_INFO)
    }

    /**
     * The key is the uid followed by this constant. It holds this user's AppInitData as JSON,
     * which isShowTaskPop uses to remember the last date it returned true.
     */
    private val APP_BASE_DATA = "APP_BASE_DATA"
    private fun getUserPracticeRecord(): AppInitData? {
        val data = getSPUtil()!!.getString(Account.getUid().toString() + APP_BASE_DATA)
        // Nothing stored for this user gives null, which isShowTaskPop treats as a first visit.
        if (TextUtils.isEmpty(data)) {
            return null
        }
        return JsonUtil.GsonToBean(data, AppInitData::class.java)
    }

    private fun saveUserPracticeRecord(data: AppInitData) {
        getSPUtil()!!.put(Account.getUid().toString() + APP_BASE_DATA, JsonUtil.GsonString(data))
    }

    /**
     * Returns true at most once per date string for the current user. For example, with stored
     * date "A" and today "B", it saves "B" and returns true, and a second call while today is
     * still "B" returns false.
     */
    fun isShowTaskPop(): Boolean {
        val userPracticeRecord = getUserPracticeRecord()
        if (userPracticeRecord == null) {
            //创建今日练习数据
            val today = TimeUtil.getTodayYYMMHH()
            // The record is created with today's date before returning true, so the next call on
            // the same date takes the false branch.
            saveUserPracticeRecord(AppInitData(today))

            return true
        }
        val today = TimeUtil.getTodayYYMMHH()
        LogUtil.logD("任务提示",today)
        LogUtil.logD("任务提示",userPracticeRecord.lastOpenAppTime)
        // TextUtils.equals also accepts a null lastOpenAppTime, which counts as unequal and leads
        // to the true branch.
        if (TextUtils.equals(userPracticeRecord.lastOpenAppTime, today)) {
            //今天已经展示过弹窗了
            return false
        } else {
            //今天没展示过，进入
            val today = TimeUtil.getTodayYYMMHH()
            // The record is written back before returning so the rest of the day's calls see the
            // new date.
            userPracticeRecord.lastOpenAppTime = today
            saveUserPracticeRecord(userPracticeRecord)
            return true
        }
    }
}
