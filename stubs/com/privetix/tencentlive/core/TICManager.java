// Stand-in for the interactive-classroom (TIC) SDK's manager that the live module names as
// com.privetix.tencentlive.core.TICManager (the SDK is not served): holds no classroom.
package com.privetix.tencentlive.core;

public class TICManager {

    /**
     * Releases the classroom SDK; the stand-in holds nothing to release.
     */
    public void unInit() {
    }
}
