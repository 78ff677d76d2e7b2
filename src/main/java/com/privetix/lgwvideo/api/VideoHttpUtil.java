/*
 * Static wrappers over the Retrofit video service that return Observables. One posts sn with the
 * signed-in user's uid from Account and unwraps the result with compactOldResult; the other posts
 * a play log id and applies SchedulerTransformer.
 */
package com.privetix.lgwvideo.api;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.net.Network;
import com.privetix.factory.net.trans.RxHttpResponseCompact;
import com.privetix.factory.net.trans.SchedulerTransformer;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwvideo.data.VideoPathData;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public class VideoHttpUtil {

    /**
     * Builds the service through Network for the given host type; both calls here use host type 4.
     */
    private static VideoService getApi(int hostType) {
        return Network.getApiService(hostType, VideoService.class);
    }

    /**
     * 获取录播视频地址
     */
    public static Observable<BaseResult<VideoPathData>> getLiveRecordPath(String sn) {
        // sn goes out as the form field named word, with Account.getUid() as uid.
        return getApi(4)
                .getLiveRecordPath(sn, Account.getUid())
                .compose(RxHttpResponseCompact.compactOldResult())
                ;
    }

    /**
     * 上传视频播放日志
     * <p>
     * api/play/play-log
     * 4
     */
    public static Observable<ResponseBody> uploadVideoPlayLog(String playLogId) {
        return getApi(4)
                .uploadVideoPlayLog(playLogId)
                .compose(new SchedulerTransformer<>());
    }
}
