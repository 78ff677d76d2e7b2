package com.privetix.lgwietls.jpush;

/**
 * Extras of a push notification (n_extras): type tells which kind of content the push is about.
 */
public class PushData {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
