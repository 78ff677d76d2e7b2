/*
 * Pairs a presenter that loads a word pack by id and sends a recitation order with a view that
 * receives the loaded pack and the confirmed order.
 */
package com.privetix.lgwietls.word.mvp;

import com.privetix.common.factory.presenter.BaseContract;
import com.privetix.factory.data.word.PackInfoBean;
import com.privetix.factory.data.word.WordHomeData;

public interface WordHomeContract {

    interface View extends BaseContract.View<Presenter> {
        void getPackInfoSuccess(WordHomeData data);//获取单词包信息

        void setReciteOrderSuccess(PackInfoBean data);//设置单词顺序回调
    }

    interface Presenter extends BaseContract.Presenter {
        void getPackInfo(String id);//获取单词包信息

        void setOrderRecite(PackInfoBean data);//设置单词顺序
    }
}
