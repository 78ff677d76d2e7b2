/*
 * Holder whose whole item view is an ImageView, exposed as imageView so banner adapters can load
 * images straight into it.
 */
package com.privetix.usrcenter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public  class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerViewHolder(ImageView view) {
        super(view);
        this.imageView = view;
    }
}
