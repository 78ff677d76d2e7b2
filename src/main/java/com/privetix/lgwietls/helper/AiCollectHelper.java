/*
 * Sends add-favorite and remove-favorite requests for AI writing or AI speaking items and reports
 * each response to an optional CollectListener. Adding picks its HTTP helper from the type code,
 * while removal always goes through the writing helper and passes the type along as a parameter.
 * Each response is checked with isSuccess: success calls the matching success callback, otherwise
 * collectFail receives the server message.
 */
package com.privetix.lgwietls.helper;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.net.AiSpeakHttpUtils;
import com.privetix.factory.net.AiWriteHttpUtils;
import com.privetix.factory.net.BaseObserver;

public class AiCollectHelper {

    //添加收藏 1:AI写作 2：AI口语
    public static void aiAddCollect(int type, int content, CollectListener listener) {
        // Only type 1 selects the writing endpoint; 2 and any other value, including 0 or unknown
        // codes, fall through to the speaking endpoint.
        if (type == 1) {
            AiWriteHttpUtils.aiWriteAddCollect(content).subscribe(new BaseObserver<BaseResult>() {
                @Override
                protected void onSuccess(BaseResult baseResult) {
                    if(baseResult.isSuccess()){
                        if(listener != null){
                            listener.addCollectSuccess();
                        }
                    }else{
                        if(listener != null){
                            listener.collectFail(baseResult.getMessage());
                        }
                    }
                }
            });
        }else{
            AiSpeakHttpUtils.addAiCollect(content).subscribe(new BaseObserver<BaseResult>() {
                @Override
                protected void onSuccess(BaseResult baseResult) {
                    if(baseResult.isSuccess()){
                        if(listener != null){
                            listener.addCollectSuccess();
                        }
                    }else{
                        if(listener != null){
                            listener.collectFail(baseResult.getMessage());
                        }
                    }
                }
            });
        }
    }

    //删除收藏
    public static void aiDeleteCollect(int deleteType, int relatedId, CollectListener listener){
        // The argument order differs from this method's: relatedId goes first and deleteType
        // second.
        AiWriteHttpUtils.aiWriteRemoveCollect(relatedId, deleteType).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                if(baseResult.isSuccess()){
                    if(listener != null){
                        listener.deleteCollectSuccess();
                    }
                }else{
                    if(listener != null){
                        listener.collectFail(baseResult.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Callbacks run only from the observers' onSuccess, so the listener hears only about responses
     * delivered there, and every call is skipped when the listener is null.
     */
    public interface CollectListener{
        void addCollectSuccess();
        void deleteCollectSuccess();
        void collectFail(String msg);
    }

}
