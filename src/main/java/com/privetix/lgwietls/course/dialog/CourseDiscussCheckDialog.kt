/*
 * Shows a titleless dialog with the dialog_course_discuss_check layout; its confirm text only
 * closes it.
 */
package com.privetix.lgwietls.course.dialog

import android.os.Bundle
import android.widget.TextView

import com.privetix.lgwietls.R
import com.privetix.lgwietls.view.dialog.base.BaseDialogView

class CourseDiscussCheckDialog:BaseDialogView() {
    override fun initRootView(savedInstanceState: Bundle?) {
        super.initRootView(savedInstanceState)
        // No result is passed back, because tapping confirm just dismisses the dialog.
        mRootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
    }

    override fun getRootViewId(): Int = R.layout.dialog_course_discuss_check

    override fun isNoTitle(): Boolean = true
}
