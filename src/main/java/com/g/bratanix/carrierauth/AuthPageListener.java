// Events of the one-click login page, for the
// app (GYManager.setAuthPageListener).
package com.g.bratanix.carrierauth;

import android.app.Activity;

public interface AuthPageListener {
    void onAuthActivityCreate(Activity activity);

    void onAuthWebActivityCreate(Activity activity);

    void onLoginButtonClick();

    void onPrivacyCheckBoxClick(boolean isChecked);

    void onPrivacyClick(String name, String url);
}
