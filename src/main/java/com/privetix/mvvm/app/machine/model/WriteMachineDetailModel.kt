/*
 * Pairs an ad and a code with one item; data is nullable, so callers must handle its absence.
 */
package com.privetix.mvvm.app.machine.model

data class WriteMachineDetailModel(
    val ad: WechatModel,
    val code: Int,
    var data: WriteMachineModel?
)
