/*
 * Dialog that asks the user to share through one of two external apps chosen by shareType (0 or
 * 1), then launches that app by package name. The constructor inflates the layout, finds the views
 * and binds title and button text for the type. show fades the background and content in, and
 * setShareType rebinds the text after construction. Cancel and go clicks are handled by
 * CancelListener and GoListener, which both receive this dialog.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class ShareDialog2 extends BaseDialog3 {

    public ImageView backgroundImage;
    public View    contentView;
    public TextView cancelView;
    public      TextView titleView;
    public      TextView goView;
    /**
     * Only 0 and 1 have labels and a target package; any other value leaves both labels null, and
     * sharing then only dismisses.
     */
    public      int      shareType = 0;

    public ShareDialog2(@NonNull Context context, int shareType) {
        super(context, UiResources.style.taoui_alpaDialog);
        this.shareType = shareType;
        initViews();
    }

    public static void triggerShare(ShareDialog2 dialog) {
        dialog.shareToApp();
    }

    private void shareToApp() {
        if (0 == shareType) {
            AppManager.launchApp(getContext(), "com.tencent.mm");
        } else if (1 == shareType) {
            AppManager.launchApp(getContext(), "com.tencent.mobileqq");
        }
        // Dismisses in every case, even when no app was launched.
        dismiss();
    }

    private void initViews() {
        dialogView = LayoutInflater.from(getContext()).inflate(UiResources.layout.taoui_dialog_share_2, null,
                false);
        backgroundImage = (ImageView) dialogView.findViewById(UiResources.id.iv_root);
        contentView = dialogView.findViewById(UiResources.id.con_content);
        titleView = (TextView) dialogView.findViewById(UiResources.id.tv_title);
        goView = (TextView) dialogView.findViewById(UiResources.id.tv_go);
        cancelView = (TextView) dialogView.findViewById(UiResources.id.tv_cancel);
        cancelView.setOnClickListener(new CancelListener(this));
        // Needs titleView and goView assigned above; calling it earlier would throw a
        // NullPointerException.
        bindLabels();

        setContentView(dialogView);
    }

    private void bindLabels() {
        titleView.setText(getTitleLabel(shareType));
        goView.setText(getOpenLabel(shareType));
        goView.setOnClickListener(new GoListener(this));
    }

    @Override
    public void show() {
        super.show();
        final Window window = this.getWindow();
        if (null != window) {
            // The window's own animation is turned off; the fade-in below is done on the views
            // instead.
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Both views start fully transparent and reach full opacity over 300 ms, each time the
        // dialog is shown.
        backgroundImage.setAlpha(0);
        backgroundImage.animate()
                  .alpha(1f)
                  .setDuration(300)
                  .start();
        contentView.setAlpha(0f);
        contentView.animate()
                  .alpha(1f)
                  .setDuration(300)
                  .setListener(null)
                  .start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setData(Serializable data) {
    }

    /**
     * Rebinds both labels and attaches a new GoListener, so a type change after construction shows
     * on screen.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
        bindLabels();
    }

    private String getOpenLabel(int shareType) {
        if (0 == shareType) {
            return "打开微信";
        } else if (1 == shareType) {
            return "打开QQ";
        }
        return null;
    }

    private String getTitleLabel(int shareType) {
        if (0 == shareType) {
            return "去朋友圈分享";
        } else if (1 == shareType) {
            return "去QQ空间分享";
        }
        return null;
    }
}
