/*
 * Uploads essay photos and submits them for a report. upLoadImage compresses the picture and posts
 * it as a multipart part named upload; on code 1 it passes the returned file path to
 * picContentToValue, which requests the image's recognized text and hands url and text to the view
 * under the same position. commitForReport joins the texts of the entries in state 1 that have an
 * image path and saves them with a JSON list of those paths.
 */
package com.privetix.factory.mvp.aiwrite.upimg;

import android.text.TextUtils;

import com.privetix.common.factory.presenter.BasePresenter;
import com.privetix.common.utils.ImageUtil;
import com.privetix.common.utils.JsonUtil;
import com.privetix.factory.Factory;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.aiwrite.AiSaveArticleWithImgBean;
import com.privetix.factory.data.aiwrite.WriteImgTopBean;
import com.privetix.factory.data.person.UpHeaderImgResult;
import com.privetix.factory.net.AiWriteHttpUtils;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.HttpUtil;
import com.privetix.factory.net.exception.ResponseThrowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WriteImagePresenter extends BasePresenter<WriteImageContract.View> implements WriteImageContract.Presenter {
    public WriteImagePresenter(WriteImageContract.View mView) {
        super(mView);
    }

    @Override
    public void upLoadImage(int position, String path) {
        // The request carries the compressed copy returned by ImageUtil.compressWrite, not the
        // file at the original path.
        String file_path = ImageUtil.compressWrite(Factory.app(), path);
        File file = new File(file_path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

//MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("upload", file.getName(), requestFile);

        HttpUtil.upWriteImg(body)
                .subscribe(new BaseObserver<UpHeaderImgResult>() {
                    @Override
                    protected void onSuccess(UpHeaderImgResult data) {
                        // Only code 1 counts as an uploaded image; any other code reaches the view
                        // as upImgFail for this position, the same as a network failure.
                        if (data.getCode() == 1) {
                            // Recognition is chained right after a successful upload with the same
                            // position, so the view gets the image url and its text in one
                            // showImageContent call.
                            picContentToValue(position, data.getFile());
                        } else {
                            getView().upImgFail(position);
                        }
                    }

                    @Override
                    public void onFail(ResponseThrowable responeThrowable) {
                        super.onFail(responeThrowable);
                        //上传失败
                        getView().upImgFail(position);
                    }
                });
    }

    @Override
    public void picContentToValue(int i, String imgUrl) {
        // A leading slash is dropped before the request, e.g. /a/b.jpg is sent as a/b.jpg, while
        // the view still receives imgUrl unchanged.
        AiWriteHttpUtils.getImgContentToValue(2, imgUrl.startsWith("/") ? imgUrl.substring(1) : imgUrl)
                .subscribe(new BaseObserver<BaseResult<ImageRecognize>>() {
                    @Override
                    protected void onSuccess(BaseResult<ImageRecognize> data) {
                        // Whether the result succeeds, fails or the request errors, the view gets
                        // a showImageContent call for this position, with empty text when nothing
                        // was recognized.
                        if (data.isSuccess()) {
                            ImageRecognize imgData = data.getData();
                            getView().showImageContent(i, imgUrl, imgData.getRawEssay());
                        } else {
                            getView().showImageContent(i, imgUrl, "");
                        }
                    }

                    @Override
                    public void onFail(ResponseThrowable responeThrowable) {
                        super.onFail(responeThrowable);
                        getView().showImageContent(i, imgUrl, "");
                    }
                });
    }

    @Override
    public void commitForReport(List<WriteImgTopBean> data, int cid) {
        List<String> paths = new ArrayList<>();
        // paths and texts are filled in step, so index k of each refers to the same entry.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {//当前保存本批次
            WriteImgTopBean topBean = data.get(i);
            // Only entries whose state is 1 and whose image path is non-empty are kept; the others
            // are left out of both the text and the path list.
            if (topBean.getState() == 1 && !TextUtils.isEmpty(topBean.getImgPath())) {
                paths.add(topBean.getImgPath());
                texts.add(topBean.getIdentifyContent());
            }
        }

        // Texts are joined in list order with no separator, e.g. ab and cd give abcd; a null text
        // appends the word null.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < texts.size(); i++) {
            sb.append(texts.get(i));
        }
        // If no entry qualifies, an empty text and an empty path list are still sent.
        AiWriteHttpUtils.saveArticleWithImg(cid, sb.toString(), "0", JsonUtil.GsonString(paths))
                .subscribe(new BaseObserver<BaseResult<AiSaveArticleWithImgBean>>() {
            @Override
            protected void onSuccess(BaseResult<AiSaveArticleWithImgBean> data) {
                if (data.isSuccess()) {
                    // The answer id is turned into a string by joining it with an empty string.
                    getView().saveAnswerSuccess("" + data.getAnswerId());
                } else if (data.getCode() == 2) {
                    getView().saveAnswerFailed(data.getCode(), "题目保存成功！未生成系统报告");
                }
            }

            @Override
            public void onFail(ResponseThrowable responeThrowable) {
                super.onFail(responeThrowable);
                // Network failures report code -1 with the throwable's message, which keeps them
                // apart from the server's code 2.
                getView().saveAnswerFailed(-1, responeThrowable.getMessage());
            }
        });
    }
}
