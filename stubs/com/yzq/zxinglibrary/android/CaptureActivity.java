// Stand-in for yzq's zxing library (com.github.yuzhiqiang1993:zxing) CaptureActivity, the camera
// scanner, which is a device: no camera is read here. The screen hands back, as the scanner does,
// the content of the code "in front of the camera" under the extra "codedContent", and closes.
// What is in front of the camera is set with setNextContent; with nothing set it hands back no
// result, as when the user leaves the scanner.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static String nextContent;

    /**
     * The code the next scan reads; null means the next scan is left without a result.
     */
    public static void setNextContent(String content) {
        nextContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextContent != null) {
            Intent data = new Intent();
            data.putExtra("codedContent", nextContent);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
