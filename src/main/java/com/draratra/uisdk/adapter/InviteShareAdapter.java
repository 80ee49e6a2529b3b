/*
 * Fills share posters: each row shows the poster image with 8dp corners, a QR code for the item's
 * download_url and the invite code. imageWidth, imageHeight and inviteCode are read on every bind,
 * so they apply to rows bound after they are set. The QR bitmap is built on the first bind of an
 * item and stored on the bean in urlBp, so later binds reuse it.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;
import com.draratra.uisdk.utils.QRCodeUtil;

import unnamed.ImageLoader;
import unnamed.ResourceIds.ColorIds;
import unnamed.ResourceIds.DrawableIds;
import unnamed.ResourceIds.IdIds;
import unnamed.ResourceIds.LayoutIds;
import unnamed.ThemeColors;

public class InviteShareAdapter extends BaseQuickAdapter<ShareInviteBean.ShareBean, InviteShareAdapter.Holder> {
    /**
     * Theme default color, read once in the constructor.
     */
    public int defaultColor = 0;
    public String inviteCode;

    /**
     * Poster size in pixels; a side left at 0 keeps the size from the row layout.
     */
    public int imageHeight = 0;
    public int imageWidth = 0;

    public InviteShareAdapter() {
        super(LayoutIds.taoui_item_invite_share);
        defaultColor = ThemeColors.defaultColor();
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    @Override
    public void convert(Holder helper, ShareInviteBean.ShareBean item) {
        ViewGroup.LayoutParams params = Holder.getInviteView(helper).getLayoutParams();
        // Each side is overridden on its own, so setting only a width keeps the layout height.
        if (imageWidth > 0) {
            params.width = imageWidth;
        }
        if (imageHeight > 0) {
            params.height = imageHeight;
        }
        Holder.getInviteView(helper).setLayoutParams(params);

        ImageLoader.loadImage(mContext, item.img_url, DrawableIds.taoui_bg_default_iv_translute, ImageLoader.dpToPx(mContext, 8.0F),
                ImageView.ScaleType.FIT_CENTER, Holder.getInviteView(helper));

        // The bitmap is 300x300 pixels, black on white, and is built only while urlBp is null;
        // once stored, later binds of the same bean skip generation.
        if (item.urlBp == null) {
            item.urlBp = QRCodeUtil.getInstance().createQRCodeBitmap(item.download_url, 300, 300, "UTF-8",
                    "Q", "0", mContext.getResources().getColor(ColorIds.comres_black),
                    mContext.getResources().getColor(ColorIds.taoui_white));
        }
        Holder.getQrView(helper).setImageBitmap(item.urlBp);
        // One invite code is shown on every poster.
        Holder.getInviteCodeView(helper).setText(inviteCode);
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public class Holder extends BaseViewHolder {
        public ImageView inviteView;
        public ImageView qrView;
        public TextView inviteCodeView;

        public Holder(View view) {
            super(view);
            inviteView = (ImageView) view.findViewById(IdIds.iv_invite);
            qrView = (ImageView) view.findViewById(IdIds.iv_qr);
            inviteCodeView = (TextView) view.findViewById(IdIds.tv_invite_code);
        }

        public static ImageView getInviteView(Holder holder) {
            return holder.inviteView;
        }

        public static ImageView getQrView(Holder holder) {
            return holder.qrView;
        }

        public static TextView getInviteCodeView(Holder holder) {
            return holder.inviteCodeView;
        }
    }
}
