/*
 * Listening-question callbacks for actions, drag answers, commits and analysis by string id.
 */
package com.privetix.lgwietls.callback

interface QuestionListenH5Listener {
    fun onAction(site:Int,id: Int,sonIdex:Int)
    fun onDragAction(site: Int, id: Int, sonIdex: Int, answer: String)
    fun onCommit(site: Int,index: Int,answer:String)
    fun onAnalysis(id: String)
}
