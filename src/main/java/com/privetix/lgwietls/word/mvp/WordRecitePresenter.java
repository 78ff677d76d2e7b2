/*
 * Sends three word requests through WordHttpUtils: load a word's detail, set its review status and
 * collect it. Each success goes to the view only if the view is still attached.
 */
package com.privetix.lgwietls.word.mvp;

import com.privetix.common.factory.presenter.BasePresenter;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.word.ReciteWordData;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.WordHttpUtils;

public class WordRecitePresenter extends BasePresenter<WordReciteContract.View> implements WordReciteContract.Presenter {

    public WordRecitePresenter(WordReciteContract.View mView) {
        super(mView);
    }

    @Override
    public void getWordById(String catId, int wordId) {
        WordHttpUtils.Companion.getWordInfoById(catId, wordId).subscribe(new BaseObserver<BaseResult<ReciteWordData>>() {
            @Override
            protected void onSuccess(BaseResult<ReciteWordData> bean) {
                if (getView() != null) {
                    getView().wordDetail(bean.getData());
                }
            }
        });
    }

    @Override
    public void setReciteStatus(String catId, int wordId, final int status) {
        WordHttpUtils.Companion.setReciteStatus(catId, wordId, status).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult data) {
                if (getView() != null) {
                    getView().setReciteStatsuSuccess(status);
                }
            }
        });
    }

    @Override
    public void setWordCollected(String wordId) {
        WordHttpUtils.Companion.setWordCollect(wordId).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult data) {
                if (getView() != null) {
                    // The raw BaseResult is passed through unchanged, so the view must interpret
                    // the outcome of the collect request.
                    getView().showCollectStatus(data);
                }
            }
        });
    }
}
