/*
 * Feeds banner entries into a carousel. onCreateHolder builds one full-size, centre-cropped
 * ImageView per page, and onBindView loads each entry's image into it. If a listener is set,
 * onBindView also routes taps back with the entry and its position. The listener must be set
 * before pages bind, because only a bind that finds it non-null attaches a click handler.
 */
package com.privetix.lgwietls.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.BannerBean;
import com.privetix.usrcenter.BannerViewHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, BannerViewHolder> {

    private OnBannerListener listener;

    public void setListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public HomeBannerAdapter(List<BannerBean> datas) {
        super(datas);
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Rounded clipping is applied only on API 21 and above, so older devices show square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The entry's image path is appended to a fixed base address.
        GlideUtil.load("https://site-a.example/"+data.getImage(),holder.imageView);
        if (listener != null) {
            // The handler captures this bind's entry and position, so a recycled view reports
            // whatever it was last bound to.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnBannerClick(data, position);
                }
            });
        }
    }
}
