/*
 * Holds one ImageView as a RecyclerView row, passing it to the base holder as the item view and
 * keeping it for later binding.
 */
package com.privetix.lgwietls.adapter;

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
