package com.draratra.uisdk.activity;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SanityTest {
    @Test public void inflates() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(unnamed.R.style.AppTheme);
        a.setContentView(unnamed.ResourceIds.LayoutIds.taoui_activity_test_login);
        TextView tv = a.findViewById(unnamed.ResourceIds.ViewIds.tv_login);
        assertEquals("登录", tv.getText().toString());
    }
}
