/*
 * Static helpers for two live-service requests; each call gets a VideoService for
 * URLConstant.HOST_LIVE from the shared RetrofitClient and returns the request's Observable to the
 * caller.
 */
package com.privetix.video.api;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.net.retrofit.RetrofitClient;
import com.privetix.factory.net.retrofit.URLConstant;
import com.privetix.factory.net.trans.RxHttpResponseCompact;
import com.privetix.factory.net.trans.SchedulerTransformer;
import com.privetix.factory.persistence.Account;
import com.privetix.video.data.VideoPathData;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public class VideoHttpUtil {
    /**
     * The service is fetched again on every call rather than kept in a field.
     */
    private static VideoService getApi() {
        return RetrofitClient.Companion.getInstance().getApiService(VideoService.class, URLConstant.HOST_LIVE);
    }

    public static Observable<BaseResult<VideoPathData>> getLiveRecordPath(String id) {
        // The logged-in uid from Account is sent with the id, and the result passes through
        // compactOldResult before the caller sees it.
        return getApi().getLiveRecordPath(id, Account.getUid())
                .compose(RxHttpResponseCompact.compactOldResult());
    }

    public static Observable<ResponseBody> uploadVideoPlayLog(String id) {
        // Only the id is sent, and the raw response body is returned.
        return getApi().uploadVideoPlayLog(id).compose(new SchedulerTransformer<>());
    }
}
