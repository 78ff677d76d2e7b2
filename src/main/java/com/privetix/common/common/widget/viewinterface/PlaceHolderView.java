package com.privetix.common.common.widget.viewinterface;

import androidx.annotation.StringRes;

/**
 * A view that stands in for the content while it is empty, loading or failed.
 */
public interface PlaceHolderView {

    void triggerEmpty();

    void triggerNeterrot();

    void triggerError(@StringRes int messageRes);

    void triggerError(String messageRes);

    void triggerEmptyText(String content);

    void triggerLoading();

    /**
     * Hides the place holder and shows the content.
     */
    void triggerOk();

    /**
     * triggerOk when isOk, otherwise triggerEmpty.
     */
    void triggerOkOrEmpty(boolean isOk);
}
