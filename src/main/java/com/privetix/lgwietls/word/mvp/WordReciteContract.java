/*
 * Defines how the recitation screen talks to its presenter: the presenter fetches a word by
 * category and word id, sets a word's review status and sends a collect request, and the view
 * receives each result.
 */
package com.privetix.lgwietls.word.mvp;

import com.privetix.common.factory.presenter.BaseContract;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.word.ReciteWordData;

public interface WordReciteContract {

    interface View extends BaseContract.View<Presenter> {
        void wordDetail(ReciteWordData bean);//获取单词详情回调

        /**
         * Receives the status value that was sent, not one read from the response.
         */
        void setReciteStatsuSuccess(int activeStatus);//设置单词状态回调

        void showCollectStatus(BaseResult data);//收藏
    }

    interface Presenter extends BaseContract.Presenter {
        void getWordById(String catId, int wordId);//通过id获取单词详情

        void setReciteStatus(String catId, int wordId, int status);//设置单词复习状态

        void setWordCollected(String wordId);//收藏
    }
}
