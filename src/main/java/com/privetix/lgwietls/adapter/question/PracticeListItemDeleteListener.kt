/*
 * Handles the buttons of the speaking confirmation pop: the right button opens SpokenActivity with
 * the row's name, id and 2, and the left button does nothing.
 */
package com.privetix.lgwietls.adapter.question

import com.privetix.lgwietls.activity.study.spoken.SpokenActivity
import com.privetix.lgwietls.callback.OnDeleteListener

internal class PracticeListItemDeleteListener(private val listener: PracticeListItemClickListener) : OnDeleteListener {

    override fun onLeft() {
    }

    override fun onRight() {
        SpokenActivity.show(listener.adapter.context, listener.item.name, listener.item.id,2)
    }

}
