/*
 * Wraps one PushData value, named extras, behind a getter and setter.
 */
package com.privetix.lgwietls.jpush;

public class MainPushData {
    private PushData extras;
    public PushData getExtras() {
        return extras;
    }

    public void setExtras(PushData extras) {
        this.extras = extras;
    }

}
