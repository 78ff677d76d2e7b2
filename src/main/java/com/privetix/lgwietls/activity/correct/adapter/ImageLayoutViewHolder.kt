/*
 * Keeps the page's LinearLayout as container for the adapter's lookups and clicks.
 */
package com.privetix.lgwietls.activity.correct.adapter

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

class ImageLayoutViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
    var container = view
}
