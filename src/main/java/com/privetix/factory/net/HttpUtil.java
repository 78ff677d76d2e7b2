/*
 * Wraps the app's backend calls as static methods that each return an RxJava Observable. Each
 * public method gets a Retrofit RemoteService for one of three hosts (base, newer, or login)
 * through a private getter. It calls one endpoint and, except for downloadFile, composes the
 * result with RxHttpResponseCompact.compact(), compactOldResult() or a SchedulerTransformer. Some
 * methods prepare the request first: Base64-encoding phone and password, flattening parameter
 * objects into maps, or chaining two calls as sendVerCode does. The login methods also record the
 * account through Account.login as each result passes by.
 */
package com.privetix.factory.net;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.privetix.common.utils.JsonUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.MD5Util;
import com.privetix.common.utils.MapUtil;
import com.privetix.common.utils.login.Base64Util;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.AppShareBean;
import com.privetix.factory.data.AppVersion;
import com.privetix.factory.data.AdBean;
import com.privetix.factory.data.MarVoucherData;
import com.privetix.factory.data.RecommendInfoBean;
import com.privetix.factory.data.RecommendParam;
import com.privetix.factory.data.SearchResultBean;
import com.privetix.factory.data.SignBean;
import com.privetix.factory.data.SignRewardBean;
import com.privetix.factory.data.TodayTaskBean;
import com.privetix.factory.data.UploadFileData;
import com.privetix.factory.data.aispeak.MyInviteBean;
import com.privetix.factory.data.aispeak.MyInviteData;
import com.privetix.factory.data.kaoya.ExamMemoriesDetailBean;
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean;
import com.privetix.factory.data.kaoya.ExamSpokeTagModel;
import com.privetix.factory.data.kaoya.SubExamItemParam;
import com.privetix.factory.data.kaoya.SubExamMemoriesParams;
import com.privetix.factory.data.kaoya.WriteMemoriesChoosePlaceBean;
import com.privetix.factory.data.login.CodeData;
import com.privetix.factory.data.login.FillInfoNetBean;
import com.privetix.factory.data.login.LoginAccountBean;
import com.privetix.factory.data.login.SendVerCodeBean;
import com.privetix.factory.data.person.MessageResult;
import com.privetix.factory.data.person.MyWrongData;
import com.privetix.factory.data.person.PracticeReportData;
import com.privetix.factory.data.person.UpHeaderImgResult;
import com.privetix.factory.data.person.UserScoreInfo;
import com.privetix.factory.data.practice.AnswerParams;
import com.privetix.factory.data.practice.ListenQuestionModel;
import com.privetix.factory.data.practice.ListenSingleData;
import com.privetix.factory.data.practice.PracticeBaseData;
import com.privetix.factory.data.practice.ReadQuestionData;
import com.privetix.factory.data.practice.SpokenListBean;
import com.privetix.factory.data.practice.SpokenQuestionData;
import com.privetix.factory.data.practice.WriteQuestionBean;
import com.privetix.factory.net.exception.ApiException;
import com.privetix.factory.net.retrofit.RetrofitClient;
import com.privetix.factory.net.retrofit.URLConstant;
import com.privetix.factory.net.trans.RxHttpResponseCompact;
import com.privetix.factory.net.trans.SchedulerTransformer;
import com.privetix.factory.persistence.Account;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/*
 * 接口请求
 *
 */

public class HttpUtil {

    /**
     * Service bound to URLConstant.HOST_BASE, used by most general endpoints; fetched from the
     * RetrofitClient singleton on every call instead of being held in a field here.
     */
    private static RemoteService getApi() {
        return RetrofitClient.Companion.getInstance().getApiService(RemoteService.class, URLConstant.HOST_BASE);
    }

    /**
     * Service bound to URLConstant.HOST_BASE_NEW_IELTS. Practice questions, answers, messages,
     * collections and notes go through this one, so moving an endpoint between getters changes the
     * host it hits.
     */
    private static RemoteService getNewApi() {
        return RetrofitClient.Companion.getInstance().getApiService(RemoteService.class, URLConstant.HOST_BASE_NEW_IELTS);
    }

    /**
     * Service bound to URLConstant.HOST_LOGIN. Only the account methods (oneLogin, sendVerCode,
     * registerAccount, loginAccount, loginByPassword) use it.
     */
    private static RemoteService getLoginApi() {
        return RetrofitClient.Companion.getInstance().getApiService(RemoteService.class, URLConstant.HOST_LOGIN);
    }

    /**
     * Passes the caller's process ID and access token along with the fixed values 1 and 8, the
     * same pair the other login calls send. Unlike loginAccount, it does not store the account
     * itself, so the caller must handle the returned LoginAccountBean.
     */
    public static Observable<LoginAccountBean> oneLogin(String processID, String accessToken) {
        return getLoginApi().oneLogin(processID, accessToken, 1, 8).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 签到
     *
     * @return
     */
    public static Observable<SignBean> doSign() {
        // The only method here that calls subscribeOn(Schedulers.io()) explicitly before composing
        // with compact(); the request runs on the IO pool whatever thread subscribes.
        return getApi()
                .doSign()
                .subscribeOn(Schedulers.io())
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取签到状态
     */
    public static Observable<BaseResult<List<SignRewardBean>>> doSignReward() {
        // Returns the sign-in reward list still wrapped in BaseResult, so the caller reads the
        // list out of getData().
        return getApi()
                .getSignMark()
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 验证码获取
     *
     * @param phoneNum
     * @param type
     * @return
     */
    public static Observable<SendVerCodeBean> sendVerCode(String phoneNum, int type) {
        // Encoded up front and captured by the anonymous function below, so the second request
        // sends the Base64 form. The first request sends the raw phone number.
        String phoneNumEn = Base64Util.encode(phoneNum.getBytes());
        // Two requests in sequence: the first fetches a verification code for the phone, and
        // concatMap starts the second only after the first emits, so the second never runs without
        // the first result.
        return getLoginApi().sendVerCodeBefore(phoneNum)
                .concatMap(new Function<BaseResult<CodeData>, ObservableSource<SendVerCodeBean>>() {
                    @Override
                    public ObservableSource<SendVerCodeBean> apply(BaseResult<CodeData> codeDataModelApiResult) throws Exception {
                        // A code of 1 counts as success. Any other code makes the method throw,
                        // and RxJava turns the thrown ApiException into onError, carrying the
                        // server's code and message to the subscriber.
                        if (codeDataModelApiResult.getCode() == 1){
                            // The signature is the MD5 of the constant text followed by the
                            // verification code returned by the first request. The second request
                            // uses this signature instead of the raw code.
                            String code_sign= MD5Util.MD5("YOUR_APP_KEY"+codeDataModelApiResult.getData().getVerificationCode());
                            // Besides the signature, sends the encoded phone, the caller's type
                            // and a fixed 1.
                            return getLoginApi().sendVerCode(code_sign,phoneNumEn,type, 1);
                        }else {
                            throw new ApiException(codeDataModelApiResult.getCode(),codeDataModelApiResult.getMessage());
                        }
                    }
                })
                .compose(new SchedulerTransformer<SendVerCodeBean>());
    }

    /**
     * 注册账号
     *
     * @param phoneNum
     * @param vercode
     * @param password
     * @return
     */
    public static Observable<LoginAccountBean> registerAccount(String phoneNum, String vercode, String password) {
        // Phone and password are both sent Base64-encoded. The verification code is sent as given.
        String phoneNumEn = Base64Util.encode(phoneNum.getBytes());
        String passwordEn = Base64Util.encode(password.getBytes());
        // Uses the same loginAccount endpoint and fixed values as loginAccount below. The
        // difference is that nothing is written to Account here, so registering does not by itself
        // mark the user as logged in.
        return getLoginApi().loginAccount(phoneNumEn, vercode, passwordEn, 1, 8, 1)
                .compose(new SchedulerTransformer<LoginAccountBean>());
    }

    /**
     * 账号登录
     *
     * @param phoneNum
     * @param vercode
     * @param password
     * @return
     */
    public static Observable<LoginAccountBean> loginAccount(final String phoneNum, String vercode, String password) {
        // phoneNum is declared final because the anonymous Consumer below reads it. Account.login
        // stores the raw number, while the request carries the encoded one.
        String phoneNumEn = Base64Util.encode(phoneNum.getBytes());
        return getLoginApi().loginAccount(phoneNumEn, vercode, Base64Util.encode(password.getBytes()), 1, 8, 1)
                .doOnNext(new Consumer<LoginAccountBean>() {
                    @Override
                    public void accept(LoginAccountBean loginAccountBean) throws Exception {
                        // doOnNext runs on each emitted bean before the scheduler transform.
                        // Account therefore holds the SSL token and uid by the time the
                        // subscriber's onNext sees the result. A failed request emits no bean, so
                        // Account is left unchanged.
                        Account.login(phoneNum, loginAccountBean.getSslToken(), loginAccountBean.getUid());
                    }
                })
                .compose(new SchedulerTransformer<LoginAccountBean>());
    }

    /**
     * 密码登录
     *
     * @param phoneNum
     * @param password
     * @return
     */
    public static Observable<LoginAccountBean> loginByPassword(final String phoneNum,
                                                               String password) {
        String phoneNumEn = Base64Util.encode(phoneNum.getBytes());
        String passwordEn = Base64Util.encode(password.getBytes());
        return getLoginApi()
                .loginByPassword(phoneNumEn, passwordEn, 1, 8, 1)
                .doOnNext(new Consumer<LoginAccountBean>() {
                    @Override
                    public void accept(LoginAccountBean loginAccountBean) throws Exception {
                        // Unlike loginAccount, stores only the phone and SSL token and passes no
                        // uid to Account.login.
                        Account.login(phoneNum, loginAccountBean.getSslToken());
                    }
                })
                .compose(new SchedulerTransformer<LoginAccountBean>());
    }

    /**
     * 提交用户信息
     *
     * @param target
     * @param model
     * @param preparationTime
     * @param jump
     * @return
     */
    public static Observable<BaseResult<FillInfoNetBean>> commitInfo(String target, int model, int preparationTime, int jump) {
        // Sends the four values as given and uses compactOldResult(), so the caller receives the
        // BaseResult wrapper rather than the bare FillInfoNetBean.
        return getApi()
                .commitInfo(target, model, preparationTime, jump)
                .compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 阅读题目列表
     *
     * @param category 阵型
     * @return
     */
    public static Observable<PracticeBaseData> readingList(String category) {
        // Reading lists come from the base host, but reading questions come from the newer host
        // (next method).
        return getApi().getReadingList(category).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取阅读练习一级目录
     *
     * @param catId cid
     * @param name
     * @param type
     * @return
     */
    public static Observable<ReadQuestionData> readingQuestion(String catId, String name, int type) {
        // Queried on the newer host with the category id, a name and a type.
        return getNewApi().getReadingQuestion(catId, name, type).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 口语练习列表
     *
     * @param category 阵型
     * @return
     */
    public static Observable<SpokenListBean> getSpeakingList(String category) {
        // The list comes from the base host, while the question detail in getSpokenQuestion comes
        // from the newer host.
        return getApi().getSpeakingList(category).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取口语练习一级目录
     *
     * @param id
     * @param type
     * @return
     */
    public static Observable<SpokenQuestionData> getSpokenQuestion(String id, int type) {
        return getNewApi().getSpokenQuestion(id, type).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 上传录音文件
     *
     * @param path
     * @return
     */
    public static Observable<UploadFileData> upLoadSpokenFile(String path) {
        // File is read from the given path; the part is sent under the form field name "upload"
        // with media type audio/mpeg and the file's own name as the filename, e.g.
        // "/sdcard/rec/a1.mp3" is sent as filename "a1.mp3".
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/mpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);
        return getNewApi().uploadSpoken(part).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 保存阅读答案
     *
     * @param params
     * @return
     */
    public static Observable<BaseResult> saveAnswer(AnswerParams params) {
        // Builds the form fields by hand. "really" is added only when TextUtils.isEmpty reports it
        // neither null nor "", so an empty value omits the key entirely rather than sending a
        // blank field.
        Map<String, Object> map = new HashMap<>();
        map.put("testid", params.getTestid());
        map.put("fid", params.getFid());
        map.put("resultid", params.getResultid());
        map.put("newid", params.getNewid());
        map.put("pid", params.getPid());
        map.put("answer", params.getAnswer());
        map.put("time", params.getTime());
        if (!TextUtils.isEmpty(params.getReally())){
            map.put("really", params.getReally());
        }
        // typeid is taken from the params object here, whereas saveWriteAnswer hard-codes it.
        map.put("typeid",params.getTypeid());
        return getNewApi().saveReadAnswer(map)
                .compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> checkAnswer(int resultId,int typeid) {
        // Posts the result id and type id to the newer host; the response is passed through
        // compact() unchanged in shape.
        return getNewApi().checkAnswer(resultId,typeid)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 删除口语录音
     *
     * @param resultid
     * @return
     */
    public static Observable<BaseResult> deleteSpokenRecord(String resultid) {
        // Identifies the recording to delete by its result id on the newer host.
        return getNewApi().deleteSpokenRecord(resultid).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 口语点赞
     *
     * @param id
     * @return
     */
    public static Observable<BaseResult> addSpokenLike(String id) {
        // Likes are recorded on the base host; compare kaoYaDiscussLike for exam-memory likes.
        return getApi().addSpokenLike(id).compose(RxHttpResponseCompact.compact());
    }
    /**
     * 写作题目
     * @param cid
     * @return
     */
    public static Observable<WriteQuestionBean> getWriteQuestion(String cid) {
        // Fetches the writing question for a category id from the base host.
        return getApi().getWriteQuestion(cid).compose(RxHttpResponseCompact.compact());
    }

    /**
     *
     * @param readAnswerParams
     * @return
     */
    public static Observable<BaseResult> saveReadAnswer(AnswerParams readAnswerParams) {
        // Same endpoint as saveAnswer, but the map comes from MapUtil.objectToMap on the whole
        // params object. The fields sent therefore depend on that conversion, and "really" gets no
        // empty check.
        return getNewApi().saveReadAnswer(MapUtil.objectToMap(readAnswerParams)).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 保存写作答案 (the same fields as the writing page's save, typeid 3)
     */
    public static Observable<BaseResult<Object>> saveWriteAnswer(AnswerParams params) {
        // Every value is turned into a String with String.valueOf before posting. A Java null
        // reaching String.valueOf(Object) would be sent as the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("testid", params.getTestid());
        map.put("fid", params.getFid());
        map.put("resultid", String.valueOf(params.getResultid()));
        map.put("newid", String.valueOf(params.getNewid()));
        map.put("answer", params.getAnswer());
        map.put("pid", params.getPid());
        map.put("time", String.valueOf(params.getTime()));
        // The type id is fixed to 3 whatever the params carry, and the request goes to the base
        // host, not the newer host that saveAnswer uses.
        map.put("typeid", "3");
        return getApi().saveWriteAnswer(map).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取听力题目
     * @param id
     * @param type
     * @return
     */
    public static Observable<ListenQuestionModel> getListQuestion(String id, int type) {
        // Fetches the listening question for an id and type from the newer host.
        return getNewApi().getListQuestion(id, type).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取一道听力题程
     * @param qid
     * @return
     */
    public static Observable<BaseResult<ListenSingleData>> getListenSentence(String qid){
        // Fetches a single listening item by question id; the result stays wrapped in BaseResult.
        return getNewApi().getListenSentence(qid).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 文件下载
     *
     * @param url
     * @return
     */
    public static Observable<ResponseBody> downloadFile(String url) {
        // Returns the raw ResponseBody with no transformer. The caller must choose threads, read
        // the stream and close the body.
        return getApi().downloadFile(url);
    }

    /**
     * 获取消息数量
     *
     * @return
     */
    public static Observable<BaseResult<Integer>> getMessageInfo() {
        // The unread message count arrives as the Integer data of a BaseResult.
        return getNewApi().getMessageInfo().compose(RxHttpResponseCompact.compact());
    }

    /**
     * 清除消息未读数
     */
    public static Observable<BaseResult> readMessageAll(){
        // Clears the unread count on the server. Callers refreshing the badge would call
        // getMessageInfo again afterwards.
        return getNewApi().readMessageAll().compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取用户点赞数量
     */
    public static Observable<BaseResult<List<MessageResult>>> getLikeMessageInfo() {
        // Returns like notifications as a list of MessageResult inside BaseResult.
        return getNewApi().getLikeMessageInfo().compose(RxHttpResponseCompact.compact());
    }
    /**
     * 设置考试时间
     *
     * @param testTime
     * @return
     */
    public static Observable<BaseResult<FillInfoNetBean>> setTestTime(String testTime) {
        // The test time is sent as a string on the base host.
        return getApi().setTestTime(testTime).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 设置目标分数
     *
     * @param targetScore
     * @return
     */
    public static Observable<BaseResult<FillInfoNetBean>> setTargetScore(String targetScore) {
        // The target score is also sent as a string, unlike updateUserRecordScore, which takes an
        // int.
        return getApi().setTargetScore(targetScore).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 请求广告
     *
     * @return
     */
    public static Observable<BaseResult<AdBean>> getAd() {
        // Requests the ad with the fixed argument 706 and keeps the BaseResult wrapper via
        // compactOldResult().
        return getApi().getAd(706).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 搜索
     *
     * @param searchText
     * @return
     */
    public static Observable<BaseResult<List<SearchResultBean>>> search(String searchText) {
        // Sends the search text as given; an empty string is not filtered out here.
        return getApi().search(searchText).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取分享地址
     *
     * @return
     */
    public static Observable<AppShareBean> getAppShareUrl() {
        // Fetches the share link data from the base host.
        return getApi().getAppShareUrl().compose(RxHttpResponseCompact.compact());
    }

    /**
     * 提交用户信息
     *
     * @param subject - 1 托福 2 雅思; target-目标分数; base-基础分数; preparationTime-准备时间(/年); userDays-使用天数(/天); userDuration使用时长(/(个月零)天/年)
     * @return
     */
    public static Observable<BaseResult> saveUserRecommendInfo(RecommendParam param) {
        // Copies the six RecommendParam fields into a map under the key names listed in the
        // Javadoc; keys are sent even when a getter returns null.
        Map<String, Object> params = new HashMap<>();
        params.put("subject", param.getSubject());
        params.put("target", param.getTarget());
        params.put("base", param.getBase());
        params.put("preparationTime", param.getPreparationTime());
        params.put("userDays", param.getUserDays());
        params.put("userDuration", param.getUserDuration());
        return getApi().saveUserRecommendInfo(params).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取推荐信息
     *
     * @return
     */
    public static Observable<RecommendInfoBean> getUserRecommendInfo() {
        // Reads back what saveUserRecommendInfo stored, as a RecommendInfoBean.
        return getApi().getUserRecommendInfo().compose(RxHttpResponseCompact.compact());
    }

    /**
     * 记录目标分数
     *
     * @param score
     * @return
     */
    public static Observable<BaseResult> updateUserRecordScore(int score) {
        // Records the score as an int on the base host.
        return getApi().updateUserRecordScore(score).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 1:复习 2:考试
     *
     * @param status
     * @return
     */
    public static Observable<BaseResult> updateUserStatus(int status) {
        // Per the Javadoc, status 1 means review and 2 means exam. The value is passed through
        // unchecked.
        return getApi().updateUserStatus(status).compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取今日任务
     *
     * @return
     */
    public static Observable<TodayTaskBean> getTaskList() {
        // Fetches today's task list as a TodayTaskBean.
        return getApi().getTaskList().compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取回忆详情
     *
     * @param id
     */
    public static Observable<BaseResult<BaseResult<ExamMemoriesDetailBean>>> getExamMemoriesDetailById(int id) {
        // The result type nests BaseResult twice, so callers unwrap getData() two levels to reach
        // the detail bean.
        return getApi().getExamMemoriesDetailById(id).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 发表回忆评论
     *
     * @param pid       父id
     * @param comment   评论内容
     * @param contentId 文章id
     * @param type
     * @param reply
     * @param status
     */
    public static Observable<BaseResult<ExamMemoriesDiscussBean>> saveKaoYaDiscuss(int pid, String comment, int contentId, int type, int reply, int status) {
        // Posts the comment with its parent id, article id and the type, reply and status flags
        // exactly as given.
        return getApi().saveKaoYaDiscuss(pid, comment, contentId, type, reply, status).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 删除回忆评论
     *
     * @param id
     * @param type
     * @return
     */
    public static Observable<BaseResult> deleteKaoYaDiscuss(int id, int type) {
        // Deletes a comment by id and type, using compactOldResult().
        return getApi().deleteKaoYaDiscuss(id, type).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 回忆评论列表
     *
     * @param contentId 文章id
     * @param page      页数
     * @param type
     * @param pid       父id
     * @param pageSize  个数
     */
    public static Observable<BaseResult<BaseResult<List<ExamMemoriesDiscussBean>>>> getKaoYaDiscuss(int contentId, int page, int type, int pid, int pageSize) {
        // Paged: page and pageSize are passed through, and like the detail call the list is nested
        // in two BaseResult layers.
        return getApi().getKaoYaDiscuss(contentId, page, type, pid, pageSize).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 添加考试回忆
     *
     * @param params
     * @return
     */
    public static Observable<BaseResult> addExamMemories(SubExamMemoriesParams params) {
        // ArrayMap is used here instead of HashMap. The map is the same instance throughout, since
        // getSubMemoriesMap fills and returns the map it is given.
        Map<String, Object> requestParams = new ArrayMap<>();
        LogUtil.logE("测试测试哈哈哈", params.toString());
        requestParams.put("type", params.getType());
        requestParams.put("city", params.getCity());
        requestParams.put("school", params.getSchool());
        requestParams.put("memoryTime", params.getMemoryTime());
        // The four sections are flattened one after another into indexed keys, so each section's
        // entries sit side by side under its own prefix in the map.
        requestParams = getSubMemoriesMap("listen", params.getListen(), requestParams);
        requestParams = getSubMemoriesMap("read", params.getRead(), requestParams);
        requestParams = getSubMemoriesMap("speak", params.getSpeak(), requestParams);
        requestParams = getSubMemoriesMap("write", params.getWrite(), requestParams);
        return getApi().addExamMemories(requestParams).compose(RxHttpResponseCompact.compactOldResult());
    }

    private static Map<String, Object> getSubMemoriesMap(String section, List<SubExamItemParam> list, Map<String, Object> requestParams) {
        // Each list must be non-null, since size() is called directly. An empty list adds no keys.
        // Each item adds four keys, e.g. section "listen" with two items gives listen[0][content],
        // listen[0][num], listen[0][tag], listen[0][comment] and the same four for listen[1],
        // eight keys in all.
        for (int i = 0; i < list.size(); i++) {
            requestParams.put(section + "[" + i + "][content]", list.get(i).getContent());
            requestParams.put(section + "[" + i + "][num]", list.get(i).getNum());
            requestParams.put(section + "[" + i + "][tag]", list.get(i).getTag());
            requestParams.put(section + "[" + i + "][comment]", list.get(i).getComment());
        }
        // Returns the same map it was passed, so callers may ignore or reassign the return value.
        return requestParams;
    }

    /**
     * 获取口语考试回忆标签
     *
     * @return
     */
    public static Observable<BaseResult<ExamSpokeTagModel>> getExamMemoriesTag() {
        // The only exam-memory call that goes to the newer host.
        return getNewApi().getExamMemoriesTag().compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 点赞
     *
     * @param id
     * @param type
     * @return
     */
    public static Observable<BaseResult> kaoYaDiscussLike(int id, int type) {
        // Same endpoint that addOrCancelLike uses when like is true.
        return getApi().kaoYaDiscussLike(id, type).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 取消点赞
     *
     * @param id
     * @param type
     * @return
     */
    public static Observable<BaseResult> kaoYaDiscussDeleteLike(int id, int type) {
        // Same endpoint that addOrCancelLike uses when like is false.
        return getApi().kaoYaDiscussDeleteLike(id, type).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 添加或者取消点赞
     *
     * @param id   回忆点赞ID
     * @param type
     * @param like 是否点赞
     * @return
     */
    public static Observable<BaseResult> addOrCancelLike(int id, int type, boolean like) {
        Observable<BaseResult> result;
        // Chooses the endpoint by the flag: true calls kaoYaDiscussLike and false calls
        // kaoYaDiscussDeleteLike, each with the same id and type and compactOldResult().
        if (like) {
            result = getApi().kaoYaDiscussLike(id, type).compose(RxHttpResponseCompact.compactOldResult());
        } else {
            result = getApi().kaoYaDiscussDeleteLike(id, type).compose(RxHttpResponseCompact.compactOldResult());
        }
        return result;
    }

    /**
     * 写作回忆选择地点
     *
     * @return
     */
    public static Observable<BaseResult<List<WriteMemoriesChoosePlaceBean>>> getWriteMemoriesSchool() {
        // Returns the list of places that can be chosen when writing a memory.
        return getApi().getWriteMemoriesSchool().compose(RxHttpResponseCompact.compactOldResult());
    }

    public static Observable<BaseResult> writeMemoriesAddUserArticle(int id, String article, long time) {
        // Sends the article with the caller's time as a long, unchanged.
        return getApi().writeMemoriesAddUserArticle(id, article, time).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 记录分享次数
     *
     * @param id
     * @param type
     * @return
     */
    public static Observable<BaseResult> addShareNum(String id, int type) {
        // Unlike the neighbouring kaoYa calls, this uses compact(), not compactOldResult().
        return getApi().addShareNum(id, type).compose(RxHttpResponseCompact.compact());
    }


    /**
     * 添加收藏
     *
     * @param type 类型：1为陷阱词收藏，2听力原文收藏
     */
    public static Observable<BaseResult> addQuestionCollect(String id, String pid, int type) {
        // Per the Javadoc, type 1 collects a trap word and type 2 a listening transcript; id and
        // pid are passed through.
        return getNewApi().addQuestionCollect(id, pid, type).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 取消收藏
     *
     * @param cid 收藏id
     */
    public static Observable<BaseResult> cancelQuestionCollect(String cid) {
        // Cancels by the collection id, not by the question id used to add it.
        return getNewApi().cancelQuestionCollect(cid).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 题目提交笔记
     *
     * @param qid   题目id
     * @param catId
     * @param typeid
     * @param mark  内容
     * @return
     */
    public static Observable<BaseResult> subQuestionNote(String qid, String catId, int typeid, String mark) {
        // Attaches the note text to the question id, category id and type id.
        return getNewApi().subQuestionNote(qid, catId, typeid, mark).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 我的错题
     *
     * @param typeid
     * @return
     */
    public static Observable<BaseResult<MyWrongData>> myWrongQuestion(int typeid, int page) {
        // The page size is fixed at 15 here and in the two methods below; page comes from the
        // caller.
        return getNewApi().myWrongQuestion(typeid, page, 15).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 收藏题目收藏
     *
     * @param typeid
     * @return
     */
    public static Observable<BaseResult<MyWrongData>> myCollectQuestion(int typeid, int page) {
        // Same paging as myWrongQuestion: the caller's page with 15 items per page, for collected
        // questions.
        return getNewApi().myCollectQuestion(typeid, page, 15).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 我的题目笔记
     *
     * @param typeid
     * @return
     */
    public static Observable<BaseResult<MyWrongData>> myNoteQuestion(int typeid, int page) {
        // Same paging again, for questions that have notes.
        return getNewApi().myNoteQuestion(typeid, page, 15).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 验证邀请码
     *
     * @param mcode
     * @return
     */
    public static Observable<BaseResult> verificationInviteCodeExist(String mcode) {
        // Checks the invite code on the base host; the outcome comes back through the BaseResult.
        return getApi().verificationInviteCodeExist(mcode).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 获取我的邀请码
     *
     * @return
     */
    public static Observable<BaseResult<MyInviteData>> getInvitationCode() {
        // Returns the user's own invite data wrapped in BaseResult.
        return getApi().getInvitationCode().compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 获取我的邀请码列表
     *
     * @return
     */
    public static Observable<BaseResult<List<MyInviteBean>>> getMyInvite() {
        // Returns the users invited by this account as a list.
        return getApi().getMyInvite().compose(RxHttpResponseCompact.compactOldResult());
    }

    public static Observable<BaseResult<List<MarVoucherData>>> getUserMarkVoucher(){
        // Fetches the user's vouchers as a list wrapped in BaseResult.
        return getApi().getUserMarkVoucher().compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 添加练习时间
     *
     * @param time
     * @param listen
     * @param spoken
     * @param read
     * @param write
     * @return
     */
    public static Observable<BaseResult> savePracticeTime(String time, int listen, int spoken, int read, int write) {
        // The time string and four per-section counts are passed in the order time, listen,
        // spoken, read, write.
        return getApi().savePracticeTime(time, listen, spoken, read, write).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 获取练习报告
     *
     * */
    public static Observable<BaseResult<PracticeReportData>> getPracticeReport(){
        // Fetches the practice report with no time filter.
        return getApi().getPracticeReport().compose(RxHttpResponseCompact.compactOldResult());
    }


    /**
     * 获取练习报告--练习时间
     *
     * @param startTime
     * */
    public static Observable<BaseResult<PracticeReportData>> getPracticeReportTime(long startTime){
        // Same report type as getPracticeReport, filtered to practice time from startTime.
        return getApi().getPracticeReportTime(startTime).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 获取练习报告--正确率
     *
     * @param startTime
     * */
    public static Observable<BaseResult<PracticeReportData>> getPracticeReportRate(long startTime){
        // Same report type again, filtered to accuracy from startTime.
        return getApi().getPracticeReportRate(startTime).compose(RxHttpResponseCompact.compactOldResult());
    }

    public static Observable<BaseResult> inputInviteCode(String mcode){
        // Submits an invite code, unlike verificationInviteCodeExist, which only checks it.
        return getApi().inputInviteCode(mcode).compose(RxHttpResponseCompact.compactOldResult());
    }

    public static Observable<BaseResult> uploadQuestionError(int type, String contentId, String description){
        // Reports a problem with a question: type, content id and free text, passed in that order.
        return getApi().uploadQuestionError(type,contentId,description).compose(RxHttpResponseCompact.compactOldResult());
    }

    public static Observable<BaseResult<FillInfoNetBean>> setExamPreparInfo(String testPurpose, String history, int isLevelFour, int testTime, String scoreDetail, String target){
        // The arguments are passed in the same order as this method's parameters.
        return getApi().setExamPreparInfo(testPurpose,history,isLevelFour,testTime,  scoreDetail,  target).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult<FillInfoNetBean>> saveMyTestPlan(String target, String scoreDetail, int testTime, int isLevelFour, String testPurpose, String historyDetail,String history,int status){
        // Eight values go through in parameter order, so any change to the RemoteService signature
        // must be matched here.
        return getApi().saveMyTestPlan(target,scoreDetail,testTime,isLevelFour,  testPurpose,  historyDetail,history,status).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> saveStuStatus(int status){
        // Sends the study status as an int on the base host.
        return getApi().saveStuStatus(status).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> updateGender(int gender){
        // Sends the gender as an int on the base host.
        return getApi().updateGender(gender).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> checkPhone(String phone){
        // Sends the phone number as given; only the login-host calls Base64-encode phones.
        return getApi().checkPhone(phone).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> updateBindPhone( String phone,  String code){
        // Binds the phone using the code that updatePhoneCode sent, both passed through as given.
        return getApi().updateBindPhone(phone,code).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<SendVerCodeBean> updatePhoneCode(String contact){
        // Requests the code for the new contact on the base host.
        return getApi().updatePhoneCode(contact).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<UpHeaderImgResult> upSuggestionImg(MultipartBody.Part pictureFile){
        // The caller builds the multipart part. It goes to the suggestion image endpoint, while
        // upWriteImg uses a different endpoint with the same result type.
        return getApi().upSuggestionImg(pictureFile).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<UpHeaderImgResult> upWriteImg(MultipartBody.Part pictureFile){
        // Same shape as upSuggestionImg but posted to upWriteImage.
        return getApi().upWriteImage(pictureFile).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> commitSuggestion(String description, int type, String contact, String picture){
        // The remote call receives picture before contact, the reverse of this method's own
        // parameter order, so edits must keep that mapping.
        return getApi().commitSuggestion(description,type,picture,contact).compose(RxHttpResponseCompact.compact());
    }
    public static Observable<BaseResult> saveFillInfo(UserScoreInfo fillInfo){
        LogUtil.logE("测试数据", JsonUtil.GsonString(fillInfo));
        Map<String, Object> requestParams = new HashMap<>();
        // Builds career from the position label. When grade is non-empty it is appended after a
        // hyphen, e.g. a label "X" with grade "3" gives "X-3", and with an empty grade just "X".
        if (TextUtils.isEmpty(fillInfo.getGrade())){
            requestParams.put("career", UserScoreInfo.gradeJobIntToString(fillInfo.getPosition()));
        }else {
            requestParams.put("career", UserScoreInfo.gradeJobIntToString(fillInfo.getPosition())+"-"+fillInfo.getGrade());
        }
        // Position 7 sends career alone. Every other position also sends status, target, plan
        // time, apply time and place.
        if (fillInfo.getPosition()!=7){
            requestParams.put("status", fillInfo.getIsIeltsTest());
            // The last score is added only when the test flag equals 1; any other value omits the
            // score key.
            if (fillInfo.getIsIeltsTest()==1){
                requestParams.put("score", fillInfo.getLastScore());
            }
            requestParams.put("target", fillInfo.getTarget());
            requestParams.put("planTestTime", fillInfo.getPlanTestTime());
            requestParams.put("applyTime", fillInfo.getAbroadTime());
            requestParams.put("place", fillInfo.getAbroadCountry());
        }
        return getNewApi().saveFillInfo(requestParams)
                .compose(RxHttpResponseCompact.compact());
    }


    public static Observable<BaseResult<AppVersion>> checkAppVersion() {
        // Calls the newer host's updateApk endpoint and keeps the BaseResult wrapper, so the
        // AppVersion is read from getData().
        return getNewApi().updateApk().compose(RxHttpResponseCompact.compactOldResult());
    }






}
