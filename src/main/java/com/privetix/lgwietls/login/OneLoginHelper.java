/*
 * Runs a one-tap phone-number login in three stages: it makes sure a carrier pre-login result
 * exists, opens the carrier authorization through GYManager and reads the token from its JSON
 * reply, then exchanges the gyuid and token with the app server through HttpUtil. The Operator
 * field is shared state: the pre-login callback sets it and eLogin passes it to LoginManager. When
 * a cached pre-login result is still valid, pre-login is skipped and Operator keeps its earlier
 * value. Each outcome reaches the caller through exactly one OneLoginListener callback.
 */
package com.privetix.lgwietls.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.privetix.factory.data.login.LoginAccountBean;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.HttpUtil;
import com.privetix.factory.net.exception.ResponseThrowable;
import com.privetix.factory.persistence.Account;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class OneLoginHelper {
    private String TAG = "OneLoginHelper";

    private Context context;

    private OneLoginListener onClickListener;

    /**
     * Carrier name handed to LoginManager; it keeps the initial value when pre-login is skipped or
     * its reply cannot be parsed.
     */
    private String Operator = "中国联通";

    public OneLoginHelper(Context context, OneLoginListener onLoginListener){
        this.context = context;
        this.onClickListener = onLoginListener;
    }

    public void oneLogin(final Activity activity){
        // A still-valid pre-login result lets the flow go straight to the authorization step.
        if (GYManager.getInstance().isPreLoginResultValid()){
            Log.d(TAG, "isPreLoginResultValid");
            eLogin(activity);
        }else{
            GYManager.getInstance().ePreLogin(6000,new GyCallBack(){
                @Override
                public void onSuccess(GYResponse response) {
                    Log.d(TAG, "预登录成功" + response.getMsg());
                    try {
                        JSONObject jsonObject = new JSONObject(response.getMsg());
                        // "CT" and "CU" map to their own names and any other code to the third
                        // name; a missing key throws instead and leaves Operator unchanged.
                        String operatorType = jsonObject.getString("operatorType");
                        if ("CT".equals(operatorType)) {
                            Operator = "中国电信";
                        } else if ("CU".equals(operatorType)) {
                            Operator = "中国联通";
                        } else {
                            Operator = "中国移动";
                        }

                    } catch (Exception e) {

                    }
                    // Runs even when parsing failed above, so a bad pre-login reply never blocks
                    // the login.
                    eLogin(activity);
                }

                @Override
                public void onFailed(GYResponse response) {
                    // On a failed pre-login the flow stops here and eLogin is never reached.
                    onClickListener.onError(response.getMsg());
                }
            });
        }
    }

    private void eLogin(final Activity activity) {
        // The custom config has to be set before getConfig is read on the next line, so the page
        // shows the current carrier.
        LoginManager.INSTANCE.setCustomConfig(activity, Operator);
        GYManager.getInstance().eAccountLogin(LoginManager.INSTANCE.getConfig(), new GyCallBack() {
            @Override
            public void onSuccess(final GYResponse gyResponse) {
                Log.d(TAG + "onSuccess", "response:" + gyResponse.toString());
                try {
                    JSONObject jsonObject = new JSONObject(gyResponse.getMsg());
                    String gyuid = gyResponse.getGyuid();
                    // The reply must contain data.token; a missing key throws and the catch block
                    // reports a fixed error message.
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    String token = jsonObject2.getString("token");

                    Log.d(TAG, "token:" + token+"  gyuid:" +gyuid);

                    loginToRemoteServer(activity, gyuid, token);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    onClickListener.onError("获取用户信息失败");
                }
            }

            @Override
            public void onFailed(final GYResponse gyResponse) {
                Log.d(TAG + "onFailed", "response:" + gyResponse.toString());

                // Code -20301 goes to onQuite; every other failure calls onError with null, so
                // listeners must accept a null message.
                if (gyResponse.getCode() == -20301 || gyResponse.getCode() == -20301) {
                    onClickListener.onQuite();
                }else {
                    onClickListener.onError(null);
                }
            }
        });
    }

    private void loginToRemoteServer(Activity activity, String gyuid, String token) {
        HttpUtil.oneLogin(gyuid, token).subscribe(new BaseObserver<LoginAccountBean>() {
            @Override
            protected void onSuccess(LoginAccountBean bean) {
                // Only code 1 counts as success; any other code passes the server's message to
                // onError.
                if (bean.getCode() == 1) {
                    // Newly registered users and returning users are logged as different analytics
                    // events.
                    if (bean.isRegist()) {
                        MobclickAgent.onEvent(activity, "um_login_register");
                    } else {
                        MobclickAgent.onEvent(activity, "um_login_success", "一键登录");
                    }
                    // The account is stored before onLoginSuccessOk runs, so the listener can
                    // already read the logged-in state.
                    Account.login("", bean.getToken(), bean.getUid());
                    onClickListener.onLoginSuccessOk();
                }else {
                    onClickListener.onError(bean.getMessage());
                }
            }

            @Override
            public void onFail(ResponseThrowable throwable) {
                // The base observer's failure handling runs first, then the listener gets the
                // throwable's message.
                super.onFail(throwable);
                onClickListener.onError(throwable.getMessage());
            }
        });
    }



    /**
     * Callbacks from the helper: onQuite for the -20301 failure, onError for every other failure,
     * onLoginSuccessOk once the account is stored.
     */
    public interface OneLoginListener{
        void onQuite();
        void onError(String msg);
        void onLoginSuccessOk();
    }
}
