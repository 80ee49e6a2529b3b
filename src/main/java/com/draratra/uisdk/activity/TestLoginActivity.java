/*
 * Shows a test login screen whose login view's click is handled by TestLoginClickListener; start
 * launches it with a plain intent from any context.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import unnamed.ResourceIds;
import unnamed.TestLoginClickListener;

public class TestLoginActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TestLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.taoui_activity_test_login);
        // Only the tv_login view gets a click handler here.
        View tv_login = findViewById(ResourceIds.ViewIds.tv_login);
        tv_login.setOnClickListener(new TestLoginClickListener(this));
    }
}
