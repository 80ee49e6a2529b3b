// Stand-in for Alibaba auth SDK (CallbackContext): no auth or trade screen of the SDK is ever started,
// so no activity result is waited for.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
