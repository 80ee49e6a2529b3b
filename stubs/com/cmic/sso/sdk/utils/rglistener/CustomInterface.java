// Stand-in for China Mobile SSO SDK (CustomInterface): click handler of a custom view on the auth page.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
