/*
 * Reading-question callbacks for drag answers, actions, answer commits and analysis lookups.
 */
package com.privetix.lgwietls.callback

interface QuestionReadH5Listener {
    fun onDragAction(site: Int, id: Int,index: Int,answer: String)
    fun onAction(site:Int,id: Int,index: Int)
    fun onCommit(site: Int,index: Int,answer:String)
    fun onAnalysis(id: String)
}
