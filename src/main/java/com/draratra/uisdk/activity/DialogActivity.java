/*
 * Takes a DialogManager.DialogBean from the intent, adds it to the DialogManager singleton and
 * shows the next dialog, attaching DialogDismissListener2 to it. With no bean in the intent, the
 * activity finishes at once.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DialogManager;

import java.io.Serializable;

import unnamed.DialogDismissListener2;
import unnamed.R;

public class DialogActivity extends BaseActivity {
    public static final String dataKey = "parameter_data";

    /**
     * Any Serializable can be passed here, but onCreate casts the extra to
     * DialogManager.DialogBean.
     */
    public static void start(Context context, Serializable serializable, String sourcePage) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra(dataKey, serializable);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    public static String pageName = "dialog_activity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_dialog);
        DialogManager.DialogBean dialogBean = (DialogManager.DialogBean) getIntent().getSerializableExtra(dataKey);
        if (dialogBean != null) {
            DialogManager.getInstance().addDialogBean(this, dialogBean);
            showNextDialog().setOnDismissListener(new DialogDismissListener2(this));
        } else {
            finish();
        }
    }

    /**
     * Left empty so this activity skips the base class's clipboard check.
     */
    @Override
    public void scheduleClipboardCheck() {
    }

    @Override
    public String getPageName() {
        return pageName;
    }
}
