/*
 * Pairs the view and presenter for uploading essay images. The presenter uploads an image,
 * requests its text and submits the batch; the view receives recognized text, upload failures and
 * save results, keyed by list position where one applies.
 */
package com.privetix.factory.mvp.aiwrite.upimg;

import com.privetix.common.factory.presenter.BaseContract;
import com.privetix.factory.data.aiwrite.WriteImgTopBean;

import java.util.List;

public interface WriteImageContract {

    interface View extends BaseContract.View<Presenter> {
        void showImageContent(int i, String imgUrl, String content);

        void showImageUrl(int position, String imgUrl);

        void upImgFail(int i);

        void saveAnswerSuccess(String answerId);

        void saveAnswerFailed(int code, String message);
    }

    interface Presenter extends BaseContract.Presenter {
        void upLoadImage(int position, String path);

        void picContentToValue(int i, String imgUrl);

        void commitForReport(List<WriteImgTopBean> data, int cid);
    }
}
