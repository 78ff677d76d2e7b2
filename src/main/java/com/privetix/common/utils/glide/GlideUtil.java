package com.privetix.common.utils.glide;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.privetix.common.R;

/**
 * Image loading through Glide, bound to the life of the target view's screen.
 */
public class GlideUtil {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * @param placeholder shown while loading and when the image can't be loaded
     */
    public static void load(String url, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Like load, with the default course picture as placeholder.
     */
    public static void loadWithDefault(String url, ImageView imageView) {
        load(url, imageView, R.mipmap.class_default_img);
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * A user's head picture, cropped to a circle, with the default head as placeholder.
     */
    public static void loadUserHead(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.ic_ai_sp_head_default)
                        .error(R.mipmap.ic_ai_sp_head_default))
                .into(imageView);
    }

    /**
     * Loads a local file, a url or a drawable id and keeps both the original and the resized image
     * in the disk cache, so showing it again reads no file or network.
     */
    public static void loadImageFormCache(Object path, ImageView imageView) {
        Glide.with(imageView)
                .load(path)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }
}
