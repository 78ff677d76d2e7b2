/*
 * Static helpers around JPush that stop the push service, check network connectivity and register
 * a user id as the device alias. setAlias resumes a stopped push service, rejects aliases outside
 * an allowed character set, then hands the alias to JPush with a shared callback. When that
 * callback reports code 6002, it schedules setAlias again after 20 seconds with the uid stored in
 * testUid. Retries therefore repeat for as long as JPush keeps answering 6002.
 */
package com.privetix.lgwietls.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.privetix.common.utils.LogUtil;
import com.privetix.lgwietls.activity.launch.SampleApplication;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p> 描   述：推送代理
 */
public class PushProxy {
    /**
     * Latest uid given to setAlias, shared with the callback, which resends it on a 6002 result.
     */
    private static String testUid;

    private PushProxy() {
        //不能实例化
    }

    //停止极光推送
    public static void stopPush() {
        //停止推送服务。这时候不管有没有网络，都不会收到自定义消息（即使是透传的）
        JPushInterface.stopPush(SampleApplication.getInstance());
    }

    //判断是否连接网络
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo can return null when no network is active, which counts as
        // disconnected.
        return (info != null && info.isConnected());
    }

    /** Alias表示别名，该字段主要以一个名称关联用户。
     *  Tag表示标签，该字段主要以一个群体的标识关联用户。某一个用户可设置多个Tag。
     * */
    public static void setAlias(String uid) {
        // Saved before the validity check, so a retry resends whatever uid was passed in last.
        testUid = uid;
        String alias = uid;
        LogUtil.logI("推送别名",alias);
        // Resuming happens before validation, so even a rejected alias restarts a stopped service.
        if (JPushInterface.isPushStopped(SampleApplication.getInstance())) {
            //恢复极光推送
            JPushInterface.resumePush(SampleApplication.getInstance());
        }

        if (!isValidTagAndAlias(alias)) {//判断该值是否有效
            return;
        }
        //设置别名，结果在 mAliasCallback 中返回
        JPushInterface.setAlias(SampleApplication.getInstance(), alias, mAliasCallback);
    }

    private static TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Log.e("测试测试", "gotResult:code =" + code + "alias=" + alias );
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    if(testUid != null){
                        // The delay runs on RxJava's computation scheduler, and the returned
                        // Disposable is not kept, so a pending retry cannot be cancelled.
                        Observable.just(testUid).delay(20L, TimeUnit.SECONDS)
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String asr) throws Exception {
                                        setAlias(asr);
                                    }
                                });
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
            Log.e("激光推送链接","gotResult: "+logs );
        }

    };

    //判断该 Tag 与 Alias是否有效。
    private static boolean isValidTagAndAlias(String tag) {
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(tag);
        return m.matches();
    }

}
