package com.privetix.lgwietls.word.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The word pages' wheel picker: the app's wheel (wedgit.WheelView) under the names the word pages
 * call. Indexes count from 0 in the entry list.
 */
public class WheelView extends com.privetix.lgwietls.wedgit.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(List<String> entries) {
        setItems(entries);
    }

    public void setCurrentIndex(int index) {
        setSeletion(index);
    }

    public int getCurrentIndex() {
        return getSeletedIndex();
    }
}
