// Stand-in for the Getui one-click login SDK's com.g.gysdk.GyCallBack (the SDK is not served):
// the outcome of a pre-login or login call.
package com.g.gysdk;

public interface GyCallBack {

    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
