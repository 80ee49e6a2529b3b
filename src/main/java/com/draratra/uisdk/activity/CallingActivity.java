/*
 * Full-screen page for a CallBean passed in the intent: it shows the bean's title, subtitle and
 * tips list, toasts first_charge_tip when that is present, and closes on the close button or
 * whenever it is paused. MyAdapter binds each tip string into a CallingItemHolder row and
 * alternates the icon margin by position.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.call.CallBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.R;

public class CallingActivity extends BaseActivity {
    public static final String extraCallBean = "extra_call_bean";

    /**
     * Sizes the status_bar_view placeholder to the screen width and the status bar height, turns
     * light mode off and makes the bar transparent so the layout draws beneath it.
     */
    private void applyStatusBar() {
        View viewStatusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, false);
        StatusUtils.transparencyBar(this);
    }

    public static void start(Context context, CallBean callBean) {
        Intent intent = new Intent(context, CallingActivity.class);
        intent.putExtra(extraCallBean, callBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_calling);
        CallBean callBean = (CallBean) getIntent().getSerializableExtra(extraCallBean);
        // Without a bean, the title, list and toast are skipped, but the status bar and close
        // button are still set up.
        if (callBean != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(callBean.title);
            ((TextView) findViewById(R.id.tv_sub_title)).setText(callBean.sub_title);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            MyAdapter adapter = new MyAdapter(R.layout.taoui_calling_item, callBean.tips);
            recyclerView.setAdapter(adapter);


            if (!TextUtils.isEmpty(callBean.first_charge_tip)) {
                showLongToast(callBean.first_charge_tip);
            }
        }
        applyStatusBar();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Pausing for any reason, such as another activity coming to the front, finishes this
        // screen, so it does not stay in the back stack.
        super.onPause();
        finish();
    }

    public class MyAdapter extends BaseQuickAdapter<String, CallingItemHolder> {
        /**
         * 73dp is converted to pixels once in the constructor and reused for every row.
         */
        public int itemMargin;

        public MyAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            itemMargin = ImageLoader.dp2px(CallingActivity.this, 73.0F);
        }

        @Override
        public void a(CallingItemHolder helper, String item) {
            // Alternates the icon side: even positions get the margin on the left and odd
            // positions on the right, so position 0 gets left 73dp and position 1 gets right 73dp.
            // Both margins are set every time because holders are reused across positions.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.iconView.getLayoutParams();
            if (helper.getAdapterPosition() % 2 == 0) {
                layoutParams.leftMargin = itemMargin;
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = itemMargin;
            }
            helper.iconView.setLayoutParams(layoutParams);
            helper.textView.setText(item);
        }
    }

    private class CallingItemHolder extends BaseViewHolder {
        /**
         * Views are looked up once per holder so binding does not repeat findViewById.
         */
        public ImageView iconView;
        public TextView textView;

        public CallingItemHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv1);
            textView = (TextView) view.findViewById(R.id.tv1);
        }
    }
}
