/*
 * Groups a mutable ActiveData list, an optional exam-plan record and an integer status.
 */
package com.privetix.mvvm.app.home.studyhome.model

import com.privetix.factory.data.study.ActiveData

data class PlanModel(
        val hotactive: MutableList<ActiveData>,
        val data:HomeUserExamPlanData?,
        val status:Int
)
