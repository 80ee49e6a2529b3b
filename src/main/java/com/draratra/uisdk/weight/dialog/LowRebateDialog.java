/*
 * A warning dialog about low or zero subsidies that picks its title, message and a linked sentence
 * from a type code. setData stores a Data payload and calls bindContent, which places an outside
 * link span over the bracketed title that closes the sentence. That span reaches performJump,
 * which passes the stored URL to AppManager.openUrl. initView also loads a drawable, with rounded
 * top corners, into the header image.
 */
package com.draratra.uisdk.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.AppManager;
import unnamed.BaseDialog3;
import unnamed.ImageLoader;
import unnamed.LowRebateContentClickListener;
import unnamed.LowRebateKnowClickListener;
import unnamed.LowRebateLinkSpan;
import unnamed.LowRebateRootClickListener;
import unnamed.ResourceIds;

public class LowRebateDialog extends BaseDialog3 {

    public static class Data implements Serializable {
        /**
         * 0 selects the first wording; any other value selects the second.
         */
        public int type;
        /**
         * Passed to AppManager.openUrl when the link is used; read only after setData has stored
         * it.
         */
        public String jump_url;

        public Data(int type, String jump_url) {
            this.type = type;
            this.jump_url = jump_url;
        }
    }

    public View contentLayout;

    public TextView titleText;

    public TextView messageText;

    public TextView linkText;

    public Data data;

    public LowRebateDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initView();
    }

    /**
     * 供外部监听器打开跳转链接
     */
    public static void performJump(LowRebateDialog dialog) {
        dialog.openJumpUrl();
    }

    private void initView() {
        dialogView = LayoutInflater.from(getContext())
                .inflate(ResourceIds.layout.taoui_dialog_low_rebate, null, false);
        dialogView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new LowRebateRootClickListener(this));
        dialogView.findViewById(ResourceIds.id.tv_know).setOnClickListener(new LowRebateKnowClickListener(this));
        contentLayout = dialogView.findViewById(ResourceIds.id.con_content);
        contentLayout.setOnClickListener(new LowRebateContentClickListener(this));
        titleText = dialogView.findViewById(ResourceIds.id.tv1);
        messageText = dialogView.findViewById(ResourceIds.id.tv2);
        linkText = dialogView.findViewById(ResourceIds.id.tv3);
        ImageView imageView = dialogView.findViewById(ResourceIds.id.iv_t);
        // The context field inherited from the base dialog, handed to the image loader and its dp
        // conversion.
        Context context = this.context;
        // The corner radius is 16 dp converted to pixels, and only the top corners are rounded.
        ImageLoader.loadImage(context, ResourceIds.drawable.taoui_details_bg_msg, ImageView.ScaleType.FIT_XY, null, null,
                ImageLoader.dp2px(context, 16.0f), RoundedCornersTransformation.CornerType.TOP, imageView);
        setContentView(dialogView);
    }

    private void openJumpUrl(){
        AppManager.openUrl(getContext(), data.jump_url);
    }

    private void bindContent() {
        String text = "";
        // Number of characters, counted from the end of the sentence, that the link span covers.
        int index = 1;
        if (data.type == 0) {
            // 8 is the length of 《淘宝新规说明》, so only that bracketed title becomes the link.
            index = 8;
            titleText.setText("低补贴风险");
            messageText.setText("建议跳转去淘宝后，重新收藏\n10分钟后再下单");
            text = "本提示与淘宝比价订单佣金调整新规相关，具体详见《淘宝新规说明》";

        } else {
            // 9 is the length of 《拼多多新规说明》, one more than the first case because the name is one
            // character longer.
            index = 9;
            titleText.setText("0补贴风险");
            messageText.setText("建议跳转去拼多多后，重新收藏\n10分钟后再下单");
            text = "本提示与拼多多比价订单佣金调整新规相关，具体详见《拼多多新规说明》";
        }

        SpannableString sp = new SpannableString(text);

        // The exclusive flags keep text inserted at either edge outside the span.
        sp.setSpan(new LowRebateLinkSpan(this),
                text.length() - index,
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets the highlight color shown while the link is pressed.
        linkText.setHighlightColor(context.getResources().getColor(ResourceIds.color.taoui_translute));
        // LinkMovementMethod makes the text view pass taps to clickable spans; without it the link
        // would not respond.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        linkText.setText(sp);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setData(Serializable data) {
        // Any other payload is logged, and the previous data and texts stay.
        if (data instanceof Data) {
            Data d = (Data) data;
            this.data = d;

            bindContent();

        } else {
            KLog.e("LowRebateDialog -> setData", "data is not LowRebateDialog.Data");
        }
    }
}
