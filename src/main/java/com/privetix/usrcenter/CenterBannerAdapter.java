/*
 * Banner adapter that shows each BannerBean as a full-size, center-cropped image with rounded
 * corners. An image path starting with "http" loads as given; any other path gets a fixed host
 * prefix, and GlideUtil loads the result. Taps go to the optional OnBannerListener with the item
 * and its position.
 */
package com.privetix.usrcenter;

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

public class CenterBannerAdapter extends BannerAdapter<BannerBean, BannerViewHolder> {

    /**
     * Corner radius applied when holders are created, so setImageRadius only affects holders
     * created after the call.
     */
    private float imageRadius = 20f;
    private OnBannerListener listener;

    public CenterBannerAdapter(List<BannerBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    public void setListener(OnBannerListener listener) {
        this.listener = listener;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //通过裁剪实现圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            BannerUtils.setBannerRound(imageView, imageRadius);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        String imageUtl;
        // The prefix test also matches https paths; e.g. "/a.png" becomes the fixed host followed
        // by "/a.png".
        if (data.getImage().startsWith("http")) {
            imageUtl = data.getImage();
        } else {
            imageUtl = "https://images.example" + data.getImage();
        }
        GlideUtil.load(imageUtl, holder.imageView);
        // The listener is checked at bind time, so it must be set before items bind for their taps
        // to be reported.
        if (listener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnBannerClick(data, position);
                }
            });
        }
    }

    public void setImageRadius(float imageRadius) {
        this.imageRadius = imageRadius;
    }

}
