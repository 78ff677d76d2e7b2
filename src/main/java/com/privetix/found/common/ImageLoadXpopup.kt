/*
 * Supplies XPopup's image viewer with a Glide-based loader. loadImage shows an image at its
 * original size, and getImageFile downloads the source to a file for the viewer.
 */
package com.privetix.found.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * 设置图片原始大小
 */
class ImageLoadXpopup :XPopupImageLoader
{
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        //指定Target.SIZE_ORIGINAL以加载原图
        Glide.with(imageView)
            .load(uri)
            .apply( RequestOptions().override(Target.SIZE_ORIGINAL))
            .into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        try {
            // Blocks the calling thread until Glide finishes downloading; any exception is printed
            // and turned into a null result.
            return Glide.with(context).downloadOnly().load(uri).submit().get() as File
        } catch (e :Exception) {
            e.printStackTrace()
        }
        return null
    }

}
