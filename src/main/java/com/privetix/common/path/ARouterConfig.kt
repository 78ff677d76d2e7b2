/*
 * Collects route path strings as compile-time String constants, so the same value can go into
 * annotation arguments and into navigation calls without being retyped. First segments vary: /app,
 * /user, /study, /found and /live all appear, and a constant's name prefix does not always match
 * its first segment. Related screens often extend a shared parent path with one more segment.
 * NEED_LOGIN is the only Int here and is not a path.
 */
package com.privetix.common.path

object ARouterConfig {
    /**
     * 需要登录
     */
    const val NEED_LOGIN = 10001

    const val PATH_APP_OPEN_WECHAT = "/app/open/wechat"
    const val PATH_LOGIN_INDEX = "/app/login/index"
    const val PATH_LOGIN_PASSWORD = "/app/login/password"
    const val PATH_APP_BAIDU = "/app/baidu" //应用
    const val PATH_APP_SIGN = "/app/activity/sign"

    /**
     * These course paths start with /user/center even though their names carry the APP prefix; the
     * video and play variants differ from PATH_APP_MYCOURSE only in the last segment.
     */
    const val PATH_APP_MYCOURSE = "/user/center/myCourse"
    const val PATH_APP_VIDEO_MYCOURSE = "/user/center/myVideoCourse"
    const val PATH_APP_MYCOURSE_PLAY = "/user/center/myCoursePlay"
    const val PATH_APP_CLASS_SCHEDULE = "/user/center/class/schedule"

    const val PATH_APP_HOME_MESSAGE = "/app/activity/homeMessage" //首页消息
    /**
     * Shares the whole of PATH_APP_HOME_MESSAGE and adds /like; as strings the two are unequal, so
     * they name separate destinations despite the identical trailing comment.
     */
    const val PATH_APP_HOME_MESSAGE_LIKE = "/app/activity/homeMessage/like" //首页消息


    const val PATH_APP_EXAM_PLAN = "/app/activity/examPlan" //考试计划
    const val PATH_APP_EXAM_PLAN_DETAILS = "/app/activity/examPlanDetails" //考试详情
    /**
     * Nests under /app/activity/examPlan, while the details path on the line above uses a sibling
     * segment, examPlanDetails, instead of a child path.
     */
    const val PATH_APP_EXAM_PLAN_SUGGESTIONS = "/app/activity/examPlan/suggestion" //添加考试意向

    const val PATH_APP_ORDER = "/app/center/order" //我的订单
    const val PATH_APP_SETTING = "/app/center/setting" //设置
    const val PATH_APP_COUPON = "/app/center/coupon" //优惠券
    const val PATH_APP_MITANG = "/app/center/mitang" //米糖
    const val PATH_APP_USERINFO = "/app/center/userInfo" //个人信息
    /**
     * Unlike its neighbours under /app/center, this live page path starts with /live.
     */
    const val PATH_APP_LIVE_INDEX = "/live/liveIndex" //直播主页
    const val PATH_APP_FEEDBACK = "/app/center/feedback" //意见反馈
    const val PATH_APP_FOLLOW = "/app/center/follow" //我的关注
    const val PATH_APP_COLLOECTION = "/app/center/collection" //我的收藏

    const val PATH_APP_ORDER_CONFIRM = "/app/order/confirm" //我的订单确定
    const val PATH_APP_MITANG_ORDER = "/app/center/mitang/order" //米糖的订单
    /**
     * The last segment is capitalised as Status; Kotlin string comparison is case-sensitive, so a
     * hand-typed lowercase copy would not equal this value.
     */
    const val PATH_APP_SUB_NOTE_STATUS = "/app/center/note/Status" //管理订阅的笔记


    const val PATH_FOUND_RESOURCE_DETAIL = "/app/resourceDetail" //资料详情  path也适用题库
    const val PATH_FOUND_NOTE_TOPIC_LIST = "/app/note/topic/list" //笔记话题列表
    const val PATH_FOUND_NOTE_TOPIC_DETAIL = "/app/note/topic/detail" //笔记话题详情
    const val PATH_APP_WEB = "/app/web" //笔记h5

    const val PATH_APP_MINI_PROGRAM_MOCK = "/app/activity/miniProgramMock" //小程序考试详情
    const val PATH_FOUND_NOTE_SUB = "/app/note/sub" //订阅

    const val PATH_FOUND_EXAM_MEMORIES_WRITE = "/app/exam/memories/write" //题库活动的文章详情
    const val PATH_FOUND_EXAM_MEMORIES_DETAIL = "/app/exam/memories/detail" //所有发布的帖子
    const val PATH_FOUND_EXAM_MEMORIES_WRITE_DETAIL = "/app/exam/memories/write/detail" //写文章

    const val PATH_FOUND_NOTE_TEACHER_DETAIL = "/found/teacher/detail" //老师的文章详情（帖子）
    const val PATH_FOUND_NOTE_DETAIL = "/app/note/detail" //官方的文章详情（简讯）
    const val PATH_FOUND_EXAM_POSITION_DETAIL = "/found/exam/position/detail" //临时页面！！（正考话题，官方发布的笔记详情页）
    const val PATH_FOUND_INFO_DETAIL = "/found/info/detail" //左右切换笔记


    /********************************************** 听写学习-听书！！ */

    const val PATH_APP_CENTER_LIUXUE = "/user/center/liuxue" //留学
    const val PATH_APP_CENTER_WEB = "/user/center/web" //个人中心---web
    /**
     * Differs from PATH_APP_EXAM_PLAN (/app/activity/examPlan), so the personal-center exam plan
     * and the activity exam plan are two separate routes.
     */
    const val PATH_APP_CENTER_EXAM_PLAN = "/app/center/examPlan" //个人中心---考试计划

    /**
     * The listen-book paths mix capitalised final segments, Scan and Play, with camel-case ones,
     * recordIndex and recordTwo; each must be matched exactly.
     */
    const val PATH_APP_LISTEN_BOOK_SCAN = "/user/center/listenBook/Scan" //听书二维码扫描
    const val PATH_APP_LISTEN_BOOK_RECORD_INDEX = "/user/center/listenBook/recordIndex" //录音---一句
    const val PATH_APP_LISTEN_BOOK_RECORD_TWO = "/user/center/listenBook/recordTwo" //录音---二句
    const val PATH_APP_LISTEN_BOOK_PLAY = "/user/center/listenBook/Play"//听书播放


    /**
     * 听力
     * 阅读
     * 口语
     * 写作
     */
    const val PATH_APP_LISTEN = "/app/practice/listen" //听力真题
    /**
     * Extends PATH_APP_LISTEN with /sentence, the same parent-plus-child pattern used for the
     * exam-plan suggestion path.
     */
    const val PATH_APP_LISTEN_SENTENCE = "/app/practice/listen/sentence" //听力精听句子

    const val PATH_APP_READ = "/app/practice/read" //阅读真题
    /**
     * Unlike the other practice paths beside it, this one starts with /study rather than /app, as
     * does PATH_APP_PRACTICE_LIST below.
     */
    const val PATH_APP_WRITE = "/study/practice/write" //写作真题
    const val PATH_APP_SPOKEN = "/app/practice/spoken" //口语真题
    const val PATH_APP_PRACTICE_LIST = "/study/practice/ListActivity" //真题列表

    /**
     * The five question-history paths share the /app/center/question parent and differ only in the
     * final segment.
     */
    const val PATH_APP_QUES_DO_RECORD = "/app/center/question/record"//做题记录
    const val PATH_APP_QUES_WRONG = "/app/center/question/wrong"//错题记录
    const val PATH_APP_QUES_NOTE = "/app/center/question/note"//题目笔记
    const val PATH_APP_QUES_COLLECTION = "/app/center/question/collection"//题目收藏
    const val PATH_APP_QUES_REPORT = "/app/center/question/report"//做题报告


    /**
     * 背单词
     */
    const val PATH_WORD_HOME = "/app/word/home"
    const val PATH_WORD_PACKAGE_INDEX = "/app/word/packageIndex"

    /**
     * 听写
     */
    const val PATH_STUDY_WRITE_MACHINE_LIST = "/study/practice/writeMachine/list"
    const val PATH_STUDY_WRITE_MACHINE_DETAIL = "/study/practice/writeMachine/detail"
    const val PATH_STUDY_WRITE_MACHINE_MODEL = "/study/practice/writeMachine/model"

    /**
     * 口语练习
     */
    const val PATH_STUDY_SPOKEN_TOPIC_PRACTICE = "/study/practice/spoken/topic/practice"
    /**
     * The three spoken paths share only /study/practice/spoken; topic practice is not a child of
     * the index path.
     */
    const val PATH_STUDY_SPOKEN_TOPIC_INDEX = "/study/practice/spoken/topic/index"
    const val PATH_STUDY_SPOKEN_INDEX = "/study/practice/spoken/index"

    /**
     * 习题
     */
    const val PATH_QUESTION_NOTE_DETAIL = "/app/practice/note"//随堂习题笔记

    /**
     * 看课
     */
    const val PATH_STUDY_COURSE_DETAIL = "/study/course/detail"//详情
    /**
     * Free and paid course paths are siblings of the detail path under /study/course, told apart
     * only by the last segment.
     */
    const val PATH_STUDY_COURSE_FREE_FACTORY = "/study/course/freeCourseFactory"//详情---免费
    const val PATH_STUDY_COURSE_PAID_FACTORY = "/study/course/paidCourseFactory"//详情---付费

    const val PATH_STUDY_COURSE_RECOMMEND_DETAIL = "/study/course/recommend/detail"//详情---推荐课程

    /**
     * 咨询试课
     */
    const val PATH_STUDY_CONSULT = "/study/center/consult"

    /**
     * 米糖支付回调 打开小程序中转
     */
    const val PATH_STUDY_VIDEO_PAY_BY_MITANG = "/app/pay/video/mitang"

    /**
     * 详情
     */
    const val PATH_STUDY_ACTIVE_DETAIL = "/study/active/detail"

}
