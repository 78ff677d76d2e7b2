/*
 * Defines a view that receives a list of notebook words and a presenter that requests that list
 * using paging, ordering and select-all arguments.
 */
package com.privetix.lgwietls.word.mvp;

import com.privetix.common.factory.presenter.BaseContract;
import com.privetix.factory.data.word.WordNoteBookData;

import java.util.List;

public interface WordNoteBookContract {

    interface View extends BaseContract.View<Presenter>{
      void getDataResult(List<WordNoteBookData> list);
    }

    interface Presenter extends BaseContract.Presenter{

        void getDataList(int page ,int pageSize,int order ,boolean isChooseAll);

    }
}
