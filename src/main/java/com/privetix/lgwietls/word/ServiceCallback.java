/*
 * Events the playback service pushes to its client: current word, progress, play state, errors,
 * completion and notification closing.
 */
package com.privetix.lgwietls.word;

import com.privetix.factory.data.word.WordSimpleInfoBean;

public interface ServiceCallback {
    void showWord(WordSimpleInfoBean str);
    void setPlayStatus();
    void setPlayStatusWithUser();

    void setProgress(int curPos);

    void onError();

    void readFinid();

    void onNoticationCancel();

}
