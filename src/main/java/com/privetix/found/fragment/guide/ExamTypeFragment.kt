/*
 * A fragment shows exam information as one vertical RecyclerView list built from fixed data, with
 * nothing fetched at runtime. setModelAdapter joins two lists into a single ExamModelAdapter.
 * First come three type-3 entries whose content sits in ExamClassificationModel objects filled
 * from string resources. Then come one type-1 entry and three type-2 entries carrying inline
 * titles and descriptions. The leading number is the only field that differs in kind between the
 * groups.
 */
package com.privetix.found.fragment.guide

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.found.R
import com.privetix.found.bean.ExamClassificationModel
import com.privetix.found.bean.ExamModelModel
import com.privetix.found.databinding.FragmentExamClassificationBinding
import com.privetix.found.fragment.guide.adapter.ExamModelAdapter

class ExamTypeFragment : BaseFragment<BaseViewModel, FragmentExamClassificationBinding>() {
    override fun getLayoutId()=R.layout.fragment_exam_classification
    override fun initView(savedInstanceState: Bundle?) {
        // A vertical linear layout stacks the rows in list order.
        mViewBind.examRecycler.layoutManager = LinearLayoutManager(context)
        setModelAdapter()
    }

    private fun setModelAdapter() {
        // The order of the addAll calls fixes the display order: classification entries take
        // positions 0–2 and model entries take positions 3–6.
        val dataList = mutableListOf<ExamModelModel>()
        dataList.addAll(getClassificationData())
        dataList.addAll(getModelData())
        val adapter = ExamModelAdapter(dataList)
        mViewBind.examRecycler.adapter = adapter
    }

    private fun getModelData(): MutableList<ExamModelModel> {
        // The first entry has type 1, empty title and text and no classification. The three type-2
        // entries carry a title and a description, also without a classification.
        return mutableListOf(
            ExamModelModel(1, "", "", null),
            ExamModelModel(
                2, "备战机考", "了解更多关于雅思机考的信息，并观看雅思考试机考操作指南，或进行线上模拟练习，熟悉上机操作流程，提升答题技巧。",
                null
            ),
            ExamModelModel(
                2, "机考简介",
                "机考模式保留了雅思考试一贯的安全性、有效性和严谨性，在考试内容、评分标准、难度等级、考试题型、考试安全设置等方面均与现行的纸笔模式完全一致。",
                null
            ),
            ExamModelModel(
                2, "视频通话口语考试",
                "雅思将增加以高清视频通话形式与真人考官进行口语考试的新形式，和 “真人考官现场对话“口语考试并行。\n" +
                        "\n" +
                        "\n" +
                        "视频通话口语考试仍保留雅思特有的“人人对话”考试模式。如您参加此类考试，将在所报名的考点以高清视频通话的形式与一名专业的雅思口语考官进行实时双向的交流互动。考试高度还原真实生活中的沟通场景，助您在自然交流状态下发挥真实的英语水平。视频通话口语考试在考试内容、评分标准、考试时长、难度等级、考试题型和安全设置等方面与现场对话口语考试保持完全一致。您将在官方授权的雅思考点参加该类型考试，与现行的雅思口语考试采取同样严格的考生身份验证标准。",
                null
            )
        )
    }

    /**
     * Each entry has type 3 with empty title and text. Its content is an ExamClassificationModel
     * holding a heading plus two labelled options, each with a mark string and a body string from
     * resources.
     */
    private fun getClassificationData(): MutableList<ExamModelModel> {
        val dataList = mutableListOf<ExamModelModel>()
        dataList.add(
            ExamModelModel(
                3, "", "",
                ExamClassificationModel(
                    "雅思考试", "学术A类",
                    resources.getString(R.string.exam_a_1_mark),
                    resources.getString(R.string.exam_a_1), "培训G类",
                    resources.getString(R.string.exam_g_1_mark),
                    resources.getString(R.string.exam_g_1)
                )
            )
        )
        // Same shape as the first entry, reading the "_2" resource pair.
        dataList.add(
            ExamModelModel(
                3, "", "",
                ExamClassificationModel(
                    "英国移民及签证的雅思考试", "学术A类",
                    resources.getString(R.string.exam_a_2_mark),
                    resources.getString(R.string.exam_a_2), "培训G类",
                    resources.getString(R.string.exam_g_2_mark),
                    resources.getString(R.string.exam_g_2)
                )
            )
        )
        // Its option labels are levels rather than classes, but the second option still reads the
        // exam_g_3 strings.
        dataList.add(
            ExamModelModel(
                3, "", "",
                ExamClassificationModel(
                    "雅思生活技能类考试", "A1级别",
                    resources.getString(R.string.exam_a_3_mark),
                    resources.getString(R.string.exam_a_3), "B1级别",
                    resources.getString(R.string.exam_g_3_mark),
                    resources.getString(R.string.exam_g_3)
                )
            )
        )
        return dataList
    }
}
