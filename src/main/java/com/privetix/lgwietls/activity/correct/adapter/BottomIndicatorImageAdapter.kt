/*
 * Binds a list of image keys to a banner. Each page inflates a LinearLayout sized to fill the
 * banner, loads its image through GlideUtil from a fixed base address joined with the key, and
 * forwards taps to an optional listener. ImageLayoutViewHolder carries the inflated layout.
 */
package com.privetix.lgwietls.activity.correct.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.privetix.common.utils.glide.GlideUtil
import com.privetix.lgwietls.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

class BottomIndicatorImageAdapter(
        datas: List<String>
) : BannerAdapter<String, ImageLayoutViewHolder>(datas) {
    var listener: OnBannerListener<String>? = null
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageLayoutViewHolder {
        // Inflated with a null parent, so the root's own layout params are dropped, and
        // MATCH_PARENT params are set explicitly on the next line.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_image_bottom_indicator, null) as LinearLayout
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageLayoutViewHolder(view)
    }

    override fun onBindView(holder: ImageLayoutViewHolder, data: String, position: Int, size: Int) {
        // The key is appended to a fixed base address, so list entries must be paths rather than
        // full URLs.
        GlideUtil.load("https://media.example/$data", holder.container.findViewById(com.privetix.base.R.id.iv_image) as ImageView)
        holder.container.setOnClickListener {
            // While listener is null, taps are ignored; callers assign it after construction.
            listener?.OnBannerClick(data, position)
        }
    }
}
