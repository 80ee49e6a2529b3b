package com.draratra.uisdk.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexFragment;
import com.evlaza.library_comres.bean.GoodsBean;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseDialog3;
import unnamed.ClipSearchMoreClickListener;
import unnamed.ClipSearchScrollListener;
import unnamed.CloseClickListener3;
import unnamed.GoodsItemClickListener;
import unnamed.R;
import unnamed.ShareDialogCloseListener;

/**
 * Result of searching the text the user copied: the keyword, then the goods found (or the
 * server's message when there are none) and a "more" link. Built in code; it reports exposure,
 * "more" and close events under the page name "clipsearch".
 */
public class ClipSearchDialog extends BaseDialog3 {

    public static final String PAGE_NAME = "clipsearch";

    /** What was searched and what came back. */
    public static class ClipSearchBean implements Serializable {
        public String clipText;
        public String msg;
        public String jump_more_url;
        public List<GoodsBean> list;
        public boolean more;
        public transient IndexFragment indexFragment;

        public ClipSearchBean(String clipText, String msg, String jumpMoreUrl, List<GoodsBean> list, boolean more) {
            this.clipText = clipText;
            this.msg = msg;
            this.jump_more_url = jumpMoreUrl;
            this.list = list;
            this.more = more;
        }
    }

    public ClipSearchBean clipBean;
    public ClipSearchBean clipData;
    public final String pageId = String.valueOf(System.currentTimeMillis());
    public final Set<String> reportedEvents = new HashSet<>();
    public final GoodsAdapter adapter;
    public final RecyclerView recyclerView;
    public final TextView keywordView;
    public final TextView messageView;
    public final TextView moreView;
    public final TextView backTopView;

    public ClipSearchDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        FrameLayout root = new FrameLayout(context);
        root.setOnClickListener(new ShareDialogCloseListener(this));

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        box.setClickable(true);

        FrameLayout top = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText("你是不是要找");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(16);
        top.addView(title);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setTextColor(Color.parseColor("#999999"));
        close.setOnClickListener(new CloseClickListener3(this));
        top.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        box.addView(top);

        keywordView = new TextView(context);
        keywordView.setTextColor(Color.parseColor("#666666"));
        keywordView.setMaxLines(2);
        keywordView.setEllipsize(TextUtils.TruncateAt.END);
        keywordView.setPadding(0, pad / 2, 0, pad / 2);
        box.addView(keywordView);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setPadding(0, pad, 0, pad);
        messageView.setVisibility(View.GONE);
        box.addView(messageView);

        FrameLayout listFrame = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsAdapter(context, true, false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsItemClickListener(this));
        recyclerView.addOnScrollListener(new ClipSearchScrollListener(this, layoutManager));
        listFrame.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (360 * density)));
        backTopView = new TextView(context);
        backTopView.setText("顶部");
        backTopView.setTextColor(Color.WHITE);
        backTopView.setBackgroundColor(Color.parseColor("#99000000"));
        backTopView.setPadding(pad / 2, pad / 3, pad / 2, pad / 3);
        backTopView.setVisibility(View.GONE);
        backTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        listFrame.addView(backTopView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        box.addView(listFrame);

        moreView = new TextView(context);
        moreView.setText("查看更多");
        moreView.setGravity(Gravity.CENTER);
        moreView.setTextColor(Color.parseColor("#FF4400"));
        moreView.setPadding(0, pad, 0, 0);
        moreView.setVisibility(View.GONE);
        box.addView(moreView);

        root.addView(box, new FrameLayout.LayoutParams((int) (320 * density), ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        setContentView(root);
    }

    @Override
    public void setData(Serializable data) {
        if (!(data instanceof ClipSearchBean)) {
            return;
        }
        ClipSearchBean bean = (ClipSearchBean) data;
        clipBean = bean;
        clipData = bean;
        setIndexFragment(bean.indexFragment);
        keywordView.setText(bean.clipText);
        boolean empty = bean.list == null || bean.list.isEmpty();
        messageView.setText(bean.msg);
        messageView.setVisibility(empty && !TextUtils.isEmpty(bean.msg) ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.a(bean.list);
        boolean showMore = bean.more && !TextUtils.isEmpty(bean.jump_more_url);
        moreView.setVisibility(showMore ? View.VISIBLE : View.GONE);
        moreView.setOnClickListener(showMore ? new ClipSearchMoreClickListener(this, bean) : null);
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Rows visible at once count as exposed.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollBy(0, 0);
            }
        });
    }

    public void closeDialog() {
        dismissSafely();
    }

    public void g() {
        closeDialog();
    }

    // ---- accessors used by its listeners

    private String sourcePage() {
        Activity activity = getActivity();
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getPageName() : "";
    }

    public static String getPageName(ClipSearchDialog dialog) {
        return PAGE_NAME;
    }

    public static String getEventPageName(ClipSearchDialog dialog) {
        return PAGE_NAME;
    }

    public static String a(ClipSearchDialog dialog) {
        return getEventPageName(dialog);
    }

    public static String getPageId(ClipSearchDialog dialog) {
        return dialog.pageId;
    }

    public static String getEventPageId(ClipSearchDialog dialog) {
        return dialog.pageId;
    }

    public static String b(ClipSearchDialog dialog) {
        return getEventPageId(dialog);
    }

    public static String getEventSource(ClipSearchDialog dialog) {
        return dialog.sourcePage();
    }

    public static String e(ClipSearchDialog dialog) {
        return getEventSource(dialog);
    }

    /** The searched text, sent with the "more" event. */
    public static String getItemId(ClipSearchDialog dialog) {
        return dialog.clipBean == null ? "" : dialog.clipBean.clipText;
    }

    public static Activity getActivity(ClipSearchDialog dialog) {
        return dialog.getActivity();
    }

    public static GoodsAdapter getAdapter(ClipSearchDialog dialog) {
        return dialog.adapter;
    }

    public static View getBackTopView(ClipSearchDialog dialog) {
        return dialog.backTopView;
    }

    public static boolean hasMore(ClipSearchDialog dialog) {
        return dialog.clipBean != null && dialog.clipBean.more;
    }

    public static Set<String> getReportedEvents(ClipSearchDialog dialog) {
        return dialog.reportedEvents;
    }

    public static Context getMoreEventTarget(ClipSearchDialog dialog) {
        return dialog.getContext();
    }

    public static Context getGoodsEventTarget(ClipSearchDialog dialog) {
        return dialog.getContext();
    }
}
