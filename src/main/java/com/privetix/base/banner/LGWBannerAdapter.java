/*
 * Turns a list of BannerBean items into banner pages. onCreateHolder gives each page a full-size,
 * center-cropped ImageView with rounded corners. onBindView loads the bean's pic path, appended to
 * a fixed host, into that view and adds an optional click callback that reports the bean and its
 * position.
 */
package com.privetix.base.banner;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.BannerBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class LGWBannerAdapter extends BannerAdapter<BannerBean,BannerViewHolder> {

    /**轮播图圆角角度配置*/
    private float imageRadius = 20;

    private OnBannerListener listener;

    public void setListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public LGWBannerAdapter(List<BannerBean> mDatas){
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Rounding is applied only from Lollipop on, and it reads imageRadius when the holder is
        // created, so setImageRadius must be called before holders exist to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, imageRadius);
        }
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The pic value is concatenated straight onto the host with no separator, so it has to
        // carry its own leading slash.
        GlideUtil.load("https://www.picture-host.example" + data.getPic(),holder.imageView);
        // The listener is read at bind time, so setting it after pages are bound has no effect
        // until they are bound again.
        if (listener != null){
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnBannerClick(data,position);
                }
            });
        }
    }

    /**
     * Changes only holders created after this call; existing pages keep the radius they were built
     * with.
     */
    public void setImageRadius(float imageRadius) {
        this.imageRadius = imageRadius;
    }
}
