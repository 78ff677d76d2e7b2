/*
 * A header bar inflated from layout_listen_tab. It exposes its sentence-counter TextView for
 * callers to write into and forwards taps on the tip button to a single registered listener. Each
 * of the three constructors repeats the same inflate, lookup and click wiring, so a change to one
 * must be made in all of them.
 */
package com.privetix.lgwietls.activity.study.listen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.privetix.lgwietls.R

class ListenTabView:RelativeLayout {
    private var mListenTabListener: ListenTabListener?=null
    private  var btnListenSort:TextView
    private  var btnListenTip:TextView
    constructor(context: Context?):super(context){
        val view = LayoutInflater.from(context).inflate(R.layout.layout_listen_tab,this)
        btnListenSort=view.findViewById(R.id.btn_listen_sort)
        btnListenTip=view.findViewById(R.id.btn_tip)
        // The listener is read at click time, so a listener added after construction still
        // receives taps; with none set, a tap does nothing.
        btnListenTip.setOnClickListener{mListenTabListener?.showListenTip()}
    }
    constructor(context: Context?,attrs: AttributeSet?):super(context,attrs){
        val view = LayoutInflater.from(context).inflate(R.layout.layout_listen_tab,this)
        btnListenSort=view.findViewById(R.id.btn_listen_sort)
        btnListenTip=view.findViewById(R.id.btn_tip)
        btnListenTip.setOnClickListener{mListenTabListener?.showListenTip()}
    }
    constructor(context: Context?,attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        val view = LayoutInflater.from(context).inflate(R.layout.layout_listen_tab,this)
        btnListenSort=view.findViewById(R.id.btn_listen_sort)
        btnListenTip=view.findViewById(R.id.btn_tip)
        btnListenTip.setOnClickListener{mListenTabListener?.showListenTip()}
    }


    fun getListenSortView():TextView {
        return btnListenSort
    }


    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun addTabListener(listner: ListenTabListener){
        mListenTabListener = listner
    }



    interface ListenTabListener{
        fun showListenTip()

    }


}
