package com.lorrolor.tht.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the main screen with the link it was started with (its data, as from a
 * taohuitao:// link or a push), then finishes.
 */
public class LaunchActivity extends Activity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThtMainActivity.launch(this, getIntent().getDataString());
        finish();
    }
}
