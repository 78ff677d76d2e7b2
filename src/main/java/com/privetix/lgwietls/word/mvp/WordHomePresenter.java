/*
 * Loads word pack data and sends a recitation order through WordHttpUtils, then passes each
 * successful result to the view if one is still attached.
 */
package com.privetix.lgwietls.word.mvp;

import com.privetix.common.factory.presenter.BasePresenter;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.word.PackInfoBean;
import com.privetix.factory.data.word.WordHomeData;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.WordHttpUtils;

public class WordHomePresenter extends BasePresenter<WordHomeContract.View>implements WordHomeContract.Presenter {
    public WordHomePresenter(WordHomeContract.View mView) {
        super(mView);
    }

    @Override
    public void getPackInfo(String id) {
        // The view must be attached when this is called, because showLoading is called without a
        // null check; both callbacks below hide the loader again.
        getView().showLoading();
        WordHttpUtils.Companion.getWordPackInfo(id).subscribe(new BaseObserver<BaseResult<WordHomeData>>() {
            @Override
            protected void onSuccess(BaseResult<WordHomeData> data) {
                // The view may have been detached by the time the response arrives, so each
                // callback checks getView() before using it.
                if (getView()!=null){
                    getView().hideLoading();
                    getView().getPackInfoSuccess(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView()!=null){
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 设置顺序默写
     */
    @Override
    public void setOrderRecite(PackInfoBean data) {
        // The request sends the bean's category id and the type from its recite info. On success,
        // the view gets back the same bean that was passed in.
        WordHttpUtils.Companion.setOrderRecite(data.getCategoryId(), data.getWordReciteInfo().getType()).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (getView()!=null){
                    getView().setReciteOrderSuccess(data);
                }
            }
        });
    }

}
