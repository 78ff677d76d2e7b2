/*
 * Binds chat messages to rows showing the nickname, the emoji-rendered text and the message time
 * as HH:mm:ss, colouring the text blue when the message's teacher flag is the string "1" and dark
 * otherwise.
 */
package com.privetix.tencentlive.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.utils.TimeUtil;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.MsgData;
import com.privetix.tencentlive.view.face.FaceManager;

/**
 * 消息列表的Adapter，using QuickAdapter
 */

public class LiveMsgListAdapter extends BaseQuickAdapter<MsgData, BaseViewHolder> {


    public LiveMsgListAdapter() {
        super(R.layout.live_item_chat_list_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        String nickname=item.getNickName();
        helper.setText(R.id.tv_nick_name,nickname);
        FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_content), item.getText());
        // Logs the raw time value on every bind.
        Log.i("===VideoViewTime",item.getTime()+"");
        // Both branches set a colour because rows are recycled; without the else branch, a
        // teacher's blue would carry over to later messages shown in the same row.
        if(TextUtils.equals("1",item.getTeacher())){
            helper.setTextColor(R.id.tv_content,getContext().getResources().getColor(R.color.live_font_blue));
        }else {
            helper.setTextColor(R.id.tv_content,getContext().getResources().getColor(R.color.live_font_dark));
        }

        helper.setText(R.id.tv_time, TimeUtil.longMicroSecondToString(item.getTime(), "HH:mm:ss"));


    }


}
