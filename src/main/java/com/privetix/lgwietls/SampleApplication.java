/*
 * Tinker entry point that loads SampleApplicationLike by class name through TinkerLoader and
 * passes application callbacks to it.
 */
package com.privetix.lgwietls;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(15, "com.privetix.lgwietls.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
