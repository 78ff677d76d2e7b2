// Stand-in for the China Mobile SSO SDK's click callback for views added to the auth page (the
// SDK is not served).
package com.cmic.sso.sdk;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
