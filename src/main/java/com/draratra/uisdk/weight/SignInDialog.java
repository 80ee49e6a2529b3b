/*
 * Builds a seven-day sign-in reward popup. initViews inflates the layout, wires the click
 * listeners and starts a looping pulse on the sign button. setData takes a SignInData and fills
 * the day slots through showSignItems and the ad strip through bindAds, then records the host
 * fragment. showSignItems either keeps the sign-in panel visible or, once today is signed, swaps
 * in the success panel with the reward and tomorrow's bonus. show pops the content in and logs one
 * ad event per ad picture, and dismissAnimated reverses the pop and fades the backdrop.
 */
package com.draratra.uisdk.weight;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;
import com.evlaza.library_comres.utils.NotProguard;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.fragment.SignIndexFragment;
import com.draratra.uisdk.utils.PostEventUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdItemClickListener;
import unnamed.BackgroundClickListener;
import unnamed.BaseDialog3;
import unnamed.CloseClickListener;
import unnamed.DismissAnimationListener;
import unnamed.FrameClickListener;
import unnamed.OkButtonClickListener;
import unnamed.OkFrameClickListener;
import unnamed.ResourceIds;
import unnamed.SignButtonClickListener;
import unnamed.SignItemComparator;

public class SignInDialog extends BaseDialog3 {
    @NotProguard
    public static int defaultDays = 5;
    /**
     * Holds the seven day slots in layout order (tv1..tv7); showSignItems addresses them by
     * position in the sorted item list, so the list must stay at seven entries.
     */
    public List<DaySlot> daySlots = new ArrayList<>();
    public View contentFrame;
    public View signContainer;
    public EditText focusEdit;
    public TextView signButton;
    public View adsContainer;
    public View okFrame;
    public ADView adView;
    public TextView countText;
    public View rootFrame;
    public TextView bonusText;
    public View okContainer;
    public ImageView signLine;
    public ADsBean adsBean;
    /**
     * Sent as the first field of every ad event header built in show.
     */
    public String popupTag = "signpopup";
    /**
     * An empty value means not yet resolved; getPageName fills and caches it on first use.
     */
    public String pageName = "";
    public String pageId = "";
    /**
     * Loaded in the constructor before initViews and used by showSignItems for unselected day
     * labels; selectedTextColor marks signed days and today.
     */
    public int normalTextColor;
    public int selectedTextColor;
    /**
     * Created in initViews, started and cancelled by the sign button's attach listener, and paused
     * by showSignItems once today is signed.
     */
    public ObjectAnimator pulseAnimator;
    public SignClickListener signClickListener;

    public SignInDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        normalTextColor = context.getResources().getColor(ResourceIds.color.taoui_text_666);
        selectedTextColor = context.getResources().getColor(ResourceIds.color.taoui_phone_tab_select);
        initViews();
    }

    /**
     * Static accessors let the separate listener classes read this dialog's state without extra
     * setters.
     */
    public static String getPopupTag(SignInDialog dialog) {
        return dialog.popupTag;
    }

    public static SignClickListener getSignClickListener(SignInDialog dialog) {
        return dialog.signClickListener;
    }

    public static Context getHostContext(SignInDialog dialog) {
        return dialog.hostContext;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    private void initViews() {
        // Inflated with a null parent, so the layout's root params apply only once setContentView
        // attaches it at the end of this method.
        View contentView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_sing_in, null, false);
        signLine = contentView.findViewById(ResourceIds.id.iv_singin_line);
        signButton = contentView.findViewById(ResourceIds.id.tv_singin);
        rootFrame = contentView.findViewById(ResourceIds.id.iv_root);
        contentFrame = contentView.findViewById(ResourceIds.id.tht_frameLayout);
        signContainer = contentView.findViewById(ResourceIds.id.con_sign);
        focusEdit = contentView.findViewById(ResourceIds.id.et_f);
        // Each slot groups a day's score text, day label and status icon, which showSignItems
        // updates together.
        DaySlot daySlot1 = new DaySlot(
                (TextView) contentView.findViewById(ResourceIds.id.tv1),
                (TextView) contentView.findViewById(ResourceIds.id.tv21),
                (ImageView) contentView.findViewById(ResourceIds.id.iv_1)
        );
        DaySlot daySlot2 = new DaySlot(
                (TextView) contentView.findViewById(ResourceIds.id.tv2),
                (TextView) contentView.findViewById(ResourceIds.id.tv22),
                (ImageView) contentView.findViewById(ResourceIds.id.iv_2)
        );
        DaySlot daySlot3 = new DaySlot(
                (TextView) contentView.findViewById(ResourceIds.id.tv3),
                (TextView) contentView.findViewById(ResourceIds.id.tv23),
                (ImageView) contentView.findViewById(ResourceIds.id.iv_3)
        );
        DaySlot daySlot4 = new DaySlot(
                (TextView) contentView.findViewById(ResourceIds.id.tv4),
                (TextView) contentView.findViewById(ResourceIds.id.tv24),
                (ImageView) contentView.findViewById(ResourceIds.id.iv_4)
        );
        DaySlot daySlot5 = new DaySlot(
                (TextView) contentView.findViewById(ResourceIds.id.tv5),
                (TextView) contentView.findViewById(ResourceIds.id.tv25),
                (ImageView) contentView.findViewById(ResourceIds.id.iv_5)
        );
        DaySlot daySlot6 = new DaySlot(
                (TextView) contentView.findViewById(ResourceIds.id.tv6),
                (TextView) contentView.findViewById(ResourceIds.id.tv26),
                (ImageView) contentView.findViewById(ResourceIds.id.iv_6)
        );
        DaySlot daySlot7 = new DaySlot(
                (TextView) contentView.findViewById(ResourceIds.id.tv7),
                (TextView) contentView.findViewById(ResourceIds.id.tv27),
                (ImageView) contentView.findViewById(ResourceIds.id.iv_7)
        );
        daySlots.add(daySlot1);
        daySlots.add(daySlot2);
        daySlots.add(daySlot3);
        daySlots.add(daySlot4);
        daySlots.add(daySlot5);
        daySlots.add(daySlot6);
        daySlots.add(daySlot7);
        // The backdrop, the close icon, the sign button and the content frame each get their own
        // listener object bound to this dialog.
        rootFrame.setOnClickListener(new BackgroundClickListener(this));
        contentView.findViewById(ResourceIds.id.iv_close).setOnClickListener(new CloseClickListener(this));
        signButton.setOnClickListener(new SignButtonClickListener(this));
        contentFrame.setOnClickListener(new FrameClickListener(this));
        // Pulses the sign button from 0.9 to 1 and back every 2000 ms while the button is attached
        // to a window; showSignItems pauses it.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f, 0.9f);
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f, 0.9f);
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(signButton, propertyValuesHolder, propertyValuesHolder2);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.setDuration(2000);
        // Ties the pulse to the button's window attachment, so it runs only while the dialog is on
        // screen and is cancelled when the view leaves the window.
        signButton.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                pulseAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                pulseAnimator.cancel();
            }
        });

        adsContainer = contentView.findViewById(ResourceIds.id.con_ads);
        adView = contentView.findViewById(ResourceIds.id.ad_view);
        okFrame = contentView.findViewById(ResourceIds.id.fra_sign_ok);
        okContainer = contentView.findViewById(ResourceIds.id.con_sign_ok);
        countText = contentView.findViewById(ResourceIds.id.tvs_count);
        bonusText = contentView.findViewById(ResourceIds.id.tvs_b);
        // showSignItems later replaces this listener with OkButtonClickListener when today is
        // signed.
        okFrame.setOnClickListener(new OkFrameClickListener(this));
        // Hands the hidden edit field to the base dialog, which focusInput later focuses.
        bindFocusEdit(focusEdit);
        setContentView(contentView);
    }

    @Override
    public void focusInput() {
        focusEdit.requestFocus();
    }

    public static int getDefaultDays() {
        return 5;
    }

    @Override
    public void dismiss() {
        // Drops focusability from the hidden edit field before the base dismissal runs.
        focusEdit.setFocusable(false);
        super.dismiss();
    }

    public String getPageId() {
        // Returns the cached id when set; otherwise it takes the host fragment's session id, or
        // the page id of a BaseActivity host. If neither exists, the value stays empty and is
        // looked up again on the next call.
        if (!TextUtils.isEmpty(pageId))
            return pageId;
        if (hostFragment == null) {
            if (hostContext instanceof BaseActivity) {
                pageId = ((BaseActivity) hostContext).getPageId();
            }
        } else {
            pageId = hostFragment.getSessionId();
        }
        return pageId;
    }

    public String getPageName() {
        // Resolves the name the same way getPageId resolves the id, taking it from the host
        // fragment first, then from a BaseActivity host, and caching any non-empty result.
        if (!TextUtils.isEmpty(pageName))
            return pageName;
        if (hostFragment == null) {
            if (hostContext instanceof BaseActivity) {
                pageName = ((BaseActivity) hostContext).getPageName();
            }
        } else {
            pageName = hostFragment.getPageName();
        }
        return pageName;
    }

    public void dismissAnimated() {
        // Shrinks the content to zero over 300 ms while the backdrop fades out over the same 300
        // ms. The listener is attached only to the content animation, so it is the one that reacts
        // when the pop-out ends.
        if (contentFrame != null) {
            contentFrame.animate().scaleX(0f)
                    .scaleY(0f)
                    .setDuration(300)
                    .setListener(new DismissAnimationListener(this))
                    .start();
        }
        if (rootFrame != null) {
            rootFrame.animate().alpha(0f)
                    .setDuration(300)
                    .start();
        }
    }

    public void setOnSignClickListener(SignClickListener listener) {
        this.signClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Turns off the window's own enter animation so only the scale-in below plays.
        getWindow().setWindowAnimations(0);
        // Restores full backdrop opacity, which dismissAnimated may have faded to 0 on an earlier
        // showing.
        rootFrame.setAlpha(1);
        contentFrame.setScaleX(0f);
        contentFrame.setScaleY(0f);
        contentFrame.animate().scaleX(1f)
                .scaleY(1f)
                .setDuration(500)
                .setListener(null)
                .start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Records one ad event per picture of every ad, for example two ads with three pictures
        // each give six events. The page id and name are resolved on the first pass and read from
        // cache afterwards.
        if (adsBean != null && adsBean.ads != null) {
            for (int index1 = 0; index1 < adsBean.ads.size(); index1++) {
                for (int index = 0; index < adsBean.ads.get(index1).pics.size(); index++) {
                    PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(
                            popupTag,
                            getPageId(),
                            "0", getPageName(), "1");

                    PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
                    PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "ad", eventParams);
                    // Copies the picture's extra payload onto the event so each event identifies
                    // the picture it was logged for.
                    eventItem.extra = adsBean.ads.get(index1).pics.get(index).extra;
                    PostEventUtils.addEvent(hostContext, eventItem);
                }
            }
        }
    }

    @Override
    @NotProguard
    public void setData(Serializable data) {
        // Fills the days before the ads and sets the host fragment last. Any other payload type is
        // only logged and leaves the dialog unchanged.
        if (data instanceof SignInData) {
            SignInData dialogData = (SignInData) data;
            showSignItems(dialogData.signItems, false);
            bindAds(dialogData.aDsBean);
            this.hostFragment = dialogData.indexFragment;
        } else {
            KLog.e("SignInDialog -> setData", "data is not SignInData");
        }
    }

    public static class SignInData implements Serializable {
        public GoodsBean good;
        public ADsBean aDsBean;
        /**
         * Expected to hold exactly seven entries; showSignItems ignores the list for any other
         * size.
         */
        public ArrayList<SignInfoBean.SignItem> signItems;
        public IndexFragment indexFragment;

        public SignInData() {
        }

        public SignInData(ArrayList<SignInfoBean.SignItem> signItems, GoodsBean good, ADsBean aDsBean) {
            this.signItems = signItems;
            this.good = good;
            this.aDsBean = aDsBean;
        }
    }

    public void showSignItems(List<SignInfoBean.SignItem> signItems, boolean isSign) {
        // Starts from the unsigned button text and a default reward of 10, which a signed-today
        // item overrides.
        signButton.setText("签到领金币");
        int selectedIndex = 0;
        int money = 10;

        // Only a list of exactly seven items is laid out, one per day slot. With any other size
        // the slots keep their previous contents and selectedIndex stays 0.
        if (signItems != null && signItems.size() == 7) {
            Collections.sort(signItems, new SignItemComparator(this));//设置列表排序
            for (int index = 0; index < signItems.size(); index++) {
                SignInfoBean.SignItem signItem = signItems.get(index);
                DaySlot daySlot = daySlots.get(index);
                String dayText = signItem.day;
                // Signed days show the tick icon and the selected color. selectedIndex ends at the
                // last signed position because the loop runs upward, so items signed, signed,
                // signed, unsigned give selectedIndex 2.
                if (signItem.is_sign == 1) {
                    daySlot.getIconView().setVisibility(View.VISIBLE);
                    daySlot.getIconView().setBackgroundResource(ResourceIds.drawable.taoui_sign_dialog_in);
                    daySlot.getIconView().setImageResource(ResourceIds.drawable.taoui_sign_icon_white_tick);
                    daySlot.getDayLabel().setTextColor(selectedTextColor);
                    // Signing today forces the success branch below even when the caller passed
                    // isSign false, and takes the reward shown there from this item's score.
                    if (signItem.isToday()) {
                        selectedIndex = index;
                        dayText = "今天";
                        money = signItem.score;
                        signButton.setText("签到成功");
                        isSign = true;
                    } else {
                        selectedIndex = index;
                    }
                } else {
                    // For unsigned days, only the seventh slot shows the gift icon, and it hides
                    // that icon when the seventh day is today. All other unsigned slots hide their
                    // icon.
                    if (index == signItems.size() - 1) {
                        if (signItem.isToday()) {
                            daySlot.getIconView().setVisibility(View.GONE);
                        } else {
                            daySlot.getIconView().setVisibility(View.VISIBLE);
                        }
                        daySlot.getIconView().setBackgroundResource(ResourceIds.drawable.taoui_singin_dialog_circle);
                        daySlot.getIconView().setImageResource(ResourceIds.drawable.taoui_sign_icon_gift);
                    } else {
                        daySlot.getIconView().setVisibility(View.GONE);
                    }
                    // Only unsigned slots get their score text set here; signed slots keep
                    // whatever text they already had.
                    daySlot.getScoreText().setText("+" + signItem.score);
                    if (signItem.isToday()) {
                        daySlot.getDayLabel().setTextColor(selectedTextColor);
                        dayText = "今天";
                    } else {
                        daySlot.getDayLabel().setTextColor(normalTextColor);
                    }
                }
                daySlot.getDayLabel().setText(dayText);
            }
            // Anchors the right end of the progress line to the score text of the last signed
            // slot, so the line grows as more days are signed.
            ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) signLine.getLayoutParams();
            lineParams.rightToRight = daySlots.get(selectedIndex).getScoreText().getId();
            signLine.setLayoutParams(lineParams);
        }
        if (isSign) {
            if (pulseAnimator != null) {
                // Pausing needs API 19; on older devices the pulse keeps running behind the
                // success panel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    pulseAnimator.pause();
                }
            }
            countText.setText("+" + money);
            String nextMoney = "";
            // Tomorrow's bonus is the next slot's score, wrapping to the first slot after the
            // seventh day. For selectedIndex 2 the text says 3 consecutive days and quotes the
            // score of item 3. This branch reads signItems without the size check above, so it
            // needs a non-null list with more than selectedIndex + 1 entries.
            if (selectedIndex < 6) {
                nextMoney += signItems.get(selectedIndex + 1).score;
            } else {
                nextMoney += signItems.get(0).score;
            }
            bonusText.setText("已连续签到" + (selectedIndex + 1) + "天，明天可再得" + nextMoney + "金币");
            okFrame.setVisibility(View.VISIBLE);
            signContainer.setVisibility(View.INVISIBLE);

            okFrame.setOnClickListener(new OkButtonClickListener(this));
            // The success panel starts fully transparent and at zero scale, then grows and fades
            // in over 500 ms.
            okContainer.setAlpha(0f);
            okContainer.setScaleX(0f);
            okContainer.setScaleY(0f);
            okContainer.animate().alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(500)
                    .start();
        } else {
            okFrame.setVisibility(View.GONE);
            signContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the three views of one day column; initViews builds seven of them and showSignItems
     * rewrites them.
     */
    private class DaySlot {
        public TextView scoreText;
        public TextView dayLabel;
        public ImageView iconView;

        public DaySlot(TextView scoreText, TextView dayLabel, ImageView iconView) {
            this.scoreText = scoreText;
            this.dayLabel = dayLabel;
            this.iconView = iconView;
        }

        ImageView getIconView() {
            return iconView;
        }

        TextView getDayLabel() {
            return dayLabel;
        }

        TextView getScoreText() {
            return scoreText;
        }
    }


    private void bindAds(ADsBean adsBean) {
        // The reference is stored before the null check, so show logs no ad events when there are
        // no ads.
        this.adsBean = adsBean;
        if (adsBean == null) {
            adsContainer.setVisibility(View.GONE);
            return;
        }
        adsContainer.setVisibility(View.VISIBLE);
        adView.setData(adsBean.ads);
        // The ad view always receives the sign page's name as its source, whatever page hosts this
        // dialog.
        adView.setSourcePage(SignIndexFragment.pageName);
        adView.setItemOnClickLisenter(new AdItemClickListener(this));
    }

    public interface SignClickListener {
        void onSignConfirmWithText(String text);

        void onSignConfirm();
    }
}
