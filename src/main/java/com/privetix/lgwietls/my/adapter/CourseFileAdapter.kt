/*
 * Binds local File entries to download-list rows, showing each file's name, its byte length
 * formatted for display and a creation time rendered as a year-month-day date; a null item leaves
 * the row untouched.
 */
package com.privetix.lgwietls.my.adapter

import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.screenshot.FileSizeUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.utlis.OpenFileUtil
import java.io.File

class CourseFileAdapter :
    QuikRecyclerAdapter<File>(R.layout.item_course_down_file_layout) {

    override fun convert(holder: BaseViewHolder?, item: File?) {
        if (item == null) return
        val fileName = item.name
        when {
            fileName.endsWith("pdf") -> {

            }
            fileName.endsWith("doc") -> {

            }
            else -> {

            }
        }
        holder?.run {
            setText(R.id.tv_title, fileName)
            setText(R.id.tv_size, FileSizeUtil.formatSize(FileUtils.getFileLength(item.absolutePath)))
            // The timestamp is looked up from the file's absolute path rather than the File object
            // and handed straight to TimeUtil for formatting.
            val time = OpenFileUtil.getFileCreateTime(item.absolutePath)
            setText(R.id.tv_time, TimeUtil.longToString(time, TimeUtil.YYYY_MM_DD))
        }
    }
}
