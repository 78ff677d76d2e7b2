/*
 * Callbacks reporting a download's start, integer progress, finished file path or failure.
 */
package com.privetix.lgwietls.view.play;

public interface DownLoadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFailure();
}
