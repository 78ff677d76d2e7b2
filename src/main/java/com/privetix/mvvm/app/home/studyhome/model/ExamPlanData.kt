package com.privetix.mvvm.app.home.studyhome.model

/**
 * 基本信息
 */
data class ExamPlanData constructor(val code: Int,
                                    var data: HomeUserExamPlanData
)
