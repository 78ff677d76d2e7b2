/*
 * Two-outcome callback: onSuccess carries no data, while onFailed carries a code string.
 */
package com.privetix.lgwietls.community;

public interface OnLikeListener {
    void onFailed(String code);
    void onSuccess();
}
