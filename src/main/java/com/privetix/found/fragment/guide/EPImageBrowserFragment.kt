/*
 * Displays an HTML string passed to getInstance and reports how long it was viewed. The two
 * constants are complete pages that each show one asset image at a fixed pixel size. Each time the
 * page becomes visible and then hidden, setUserVisibleHint records the span in minutes; onDestroy
 * sums the spans and sends one analytics event, choosing the event by whether the stored HTML
 * equals exam_introduce.
 */
package com.privetix.found.fragment.guide

import android.os.Bundle
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.common.utils.LogUtil
import com.privetix.found.R
import com.privetix.found.databinding.FragmentExamImageBrowserBinding
import com.umeng.analytics.MobclickAgent

/**
 * 带图片HTML网页的加载
 */
class EPImageBrowserFragment : BaseFragment<BaseViewModel, FragmentExamImageBrowserBinding>() {

    companion object{

        //考试基本信息的
        const val exam_introduce = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "</head>\n" +
                "<body style=\"width: 724px; height: 785px\">\n" +
                "    <img style=\"width: 724px; height: 785px\" src=\"file:///android_asset/ielts_exam_introduce.png\">\n" +
                "</body>\n" +
                "</html>"

        //考试结构的
        const val exam_structure = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "</head>\n" +
                "<body style=\"width: 1614px; height: 1144px \">\n" +
                "    <img style=\"width: 1614px; height: 1144px \" src=\"file:///android_asset/ielts_exam_structure.png\">\n" +
                "</body>\n" +
                "</html>"

        /**
         * @param imgResId
         * 要显示的HTML内容
         */
        fun getInstance(imgResId: String) =
            EPImageBrowserFragment().apply {
                // Arguments must exist before the setter, which writes the HTML into
                // requireArguments().
                arguments = Bundle()
                this.mImgeResId = imgResId
            }
    }
    /**
     * Holds HTML text, not a resource id, and is shown as is in initView. Kept in the arguments,
     * so a fragment the system makes again keeps it.
     */
    private var mImgeResId : String
        get() = requireArguments().getString("html", "")
        set(value) = requireArguments().putString("html", value)

    private var pageInTime: Long = 0
    private var pageOutTIme: Long = 0
    /**
     * One entry per visible span, in minutes.
     */
    private val browserTime = arrayListOf<Float>()


    override fun getLayoutId(): Int = R.layout.fragment_exam_image_browser

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.examImageBrowser.setText(mImgeResId)
    }


    /**
     * 用于send untracked page views统计pv时长
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            //启动
            pageInTime = System.currentTimeMillis()
        } else {
            pageOutTIme = System.currentTimeMillis()
            // Skips a hide that comes before any show, while pageInTime is still 0, and
            // zero-length spans.
            if (pageInTime > 0 && (pageOutTIme - pageInTime) > 0) {
                // Milliseconds to minutes: 90000 ms becomes 1.5.
                browserTime.add((pageOutTIme - pageInTime).toFloat() / (1000 * 60))
            }

        }
    }

    override fun onDestroy() {

        //考试介绍和考试结构的数据上传
        if (browserTime.size > 0) {
            // Spans of 1.5 and 0.5 give a duration of 2.0, sent as the string "2.0".
            var duration = 0f
            for (av in browserTime) {
                duration += av
            }

            LogUtil.logE("EPImageBrowserFragment", "考点的图片浏览浏览时长：$duration")
            // Any other HTML, not only exam_structure, is reported as structure time; nothing is
            // sent when no span was recorded.
            if (mImgeResId == exam_introduce) {
                MobclickAgent.onEvent(context, "um_exam_introduction_duration",duration.toString())
            }else{
                MobclickAgent.onEvent(context, "um_exam_structure_duration",duration.toString())
            }
        }

            super.onDestroy()



    }
}
