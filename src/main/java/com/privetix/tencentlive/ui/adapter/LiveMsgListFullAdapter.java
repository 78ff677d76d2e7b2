/*
 * Binds chat messages to a single text view as "nickname:  text", with emoji handling applied to
 * the combined string so the nickname and message share one line.
 */
package com.privetix.tencentlive.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.MsgData;
import com.privetix.tencentlive.view.face.FaceManager;

public class LiveMsgListFullAdapter extends BaseQuickAdapter<MsgData, BaseViewHolder> {

    public LiveMsgListFullAdapter() {
        super(R.layout.item_chat_list_view_full);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        String nickname=item.getNickName();
        FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_content), nickname+":  "+ item.getText());
    }


}
