/*
 * Wraps a single ImageView as a RecyclerView view holder and exposes it through a public field, so
 * an adapter can load images into it directly.
 */
package com.privetix.base.banner;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder extends RecyclerView.ViewHolder {


    public ImageView imageView;
    public BannerViewHolder(@NonNull ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }


}
