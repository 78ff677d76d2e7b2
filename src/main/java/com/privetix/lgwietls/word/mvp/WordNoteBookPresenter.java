/*
 * Fetches the word notebook through WordHttpUtils and gives the view the word list held in the
 * response data.
 */
package com.privetix.lgwietls.word.mvp;

import com.privetix.common.factory.presenter.BasePresenter;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.word.WordNoteData;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.WordHttpUtils;

public class WordNoteBookPresenter extends BasePresenter<WordNoteBookContract.View> implements WordNoteBookContract.Presenter {
    public WordNoteBookPresenter(WordNoteBookContract.View mView) {
        super(mView);
    }

    @Override
    public void getDataList(int page, int pageSize, int order,boolean isChooseAll) {
        // Only order is sent with this request.
        WordHttpUtils.Companion.getWordNoteBook(order).subscribe(new BaseObserver<BaseResult<WordNoteData>>(){

            @Override
            protected void onSuccess(BaseResult<WordNoteData> baseResult) {
                 if (getView()!=null){

                     // The list is passed on exactly as the response holds it. If the view has
                     // been detached, the result is dropped.
                     getView().getDataResult(baseResult.getData().getWords_list());
                 }
            }
        });
    }
}
