/*
 * Callback for reporting a tapped item's type, course name, course id and play index.
 */
package com.privetix.mvvm.app.home.studyhome.adapter

interface OnItemClickCallBack {
    fun onClick(type:Int,courseName:String?,courseId:String?,playIndex:Int)
}
