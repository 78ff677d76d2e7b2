/*
 * Lays out a list of label strings in a RecyclerView that uses AutoLineFeedLayoutManager and
 * LabelGridAdapter; every constructor runs the same setup.
 */
package com.privetix.found.wedgit.label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.privetix.found.R

class LabelView : RelativeLayout {
    /**
     * Created lazily on its first use inside the constructor, so it exists before the RecyclerView
     * is given its adapter.
     */
    val imgAdapter: LabelGridAdapter by lazy { LabelGridAdapter() }
    var recyclerView: RecyclerView? = null


    /**
     * The setup is repeated in all three constructors, so changes must be made to each.
     */
    constructor(context: Context) : super(context) {
        recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, this).findViewById(R.id.recyclerView)
        var gridLayoutManager = AutoLineFeedLayoutManager()
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, this).findViewById(R.id.recyclerView)
        var gridLayoutManager = AutoLineFeedLayoutManager()
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, this).findViewById(R.id.recyclerView)
        var gridLayoutManager = AutoLineFeedLayoutManager()
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
    }


    /**
     * An empty list is ignored, so whatever labels were set before stay on screen; only a
     * non-empty list replaces them.
     */
    fun setDataSource(imgPaths: List<String>) {
        if (imgPaths.isNotEmpty()) {
            imgAdapter.setList(imgPaths)
        }

    }


}
