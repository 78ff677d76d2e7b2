/*
 * Binds VideoChatData messages to chat rows. Each row shows the nickname with the part up to the
 * first "__" removed, the message text, and the creation time turned into a number and shown as a
 * full date and time. The adapter starts with no data.
 */
package com.privetix.lgwvideo.vod;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.utils.StringUtil;
import com.privetix.common.utils.TimeUtil;
import com.privetix.lgwvideo.R;
import com.privetix.lgwvideo.data.VideoChatData;

public class VedioMsgListAdapter extends BaseQuickAdapter<VideoChatData, BaseViewHolder> {
    public VedioMsgListAdapter() {
        super(R.layout.video_item_chat_list_view,null);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatData item) {
        String nickname = item.getNickname();
        if (!TextUtils.isEmpty(nickname) && nickname.contains("__")){
            // The limit of 2 splits only at the first "__", so "a__b__c" shows "b__c".
            String[] split = nickname.split("__", 2);
            // "a__b" shows "b". "a__" and "__" leave an empty second part, so both keep
            // the full nickname.
            if (split.length > 1 && !split[1].isEmpty()){
                nickname = split[1];
            }
        }

        helper.setText(R.id.tv_nick_name,nickname);
        helper.setText(R.id.tv_content,item.getContent());

        Log.i("===VideoViewTime",item.getCreateTime());
        // createTime arrives as a string and is converted to a long before formatting.
        long time = StringUtil.StringToLong(item.getCreateTime());

        helper.setText(R.id.tv_time, TimeUtil.longToString(time, TimeUtil.YYYY_MM_DD_HH_MM_SS));

    }
}
