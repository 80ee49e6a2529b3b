/*
 * Bottom share sheet for material that is already prepared, with five targets and a close icon.
 * setImages supplies a long bitmap and image URIs, and setListener2 supplies the callback. Button
 * listeners reach the private shareTo through the static dispatchShare. shareTo passes the button
 * index, bitmap and URIs to the listener and then dismisses; no download happens here. show()
 * fades the root in and slides the content up, and the sheet can be cancelled by back press or an
 * outside touch.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draratra.uisdk.utils.ScreenUtils;

import java.io.Serializable;
import java.util.List;

public class ShareMaterialDialog extends BaseDialog3 {

    /**
     * Receives the pressed target index with whatever bitmap and URIs were last given to
     * setImages.
     */
    public interface ShareMaterialListener{
        void onShare(int type, Bitmap longBitmap, List<Uri> uris);
    }

    public View rootView;
    public View contentView;
    public TextView cancelView;

    public View wxView;
    public View wxCircleView;
    public View qqView;
    public View weiboView;
    public View qqShareView;

    public Bitmap bitmap;
    public List<Uri> imageUris;

    public ShareMaterialListener listener;


    public ShareMaterialDialog(@NonNull Activity activity) {
        super(activity, ResourceIds.style.taoui_alpaDialog);
        initViews();
    }

    // 供点击监听类调用
    public static void dispatchShare(ShareMaterialDialog dialog, int index) {
        // Static so the separate listener classes can trigger the private share with their index.
        dialog.shareTo(index);
    }

    private void initViews(){
        dialogView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_share_material, null, false);

        rootView = dialogView.findViewById(ResourceIds.id.iv_root);
        contentView = dialogView.findViewById(ResourceIds.id.lin_content);
        cancelView = (TextView) dialogView.findViewById(ResourceIds.id.myshare_tv_cancel);
        // The close icon has its own listener in addition to the cancel text.
        dialogView.findViewById(ResourceIds.id.iv_close).setOnClickListener(new MaterialCloseClickListener(this));

        initButtons();

        setContentView(dialogView);
    }

    private void initButtons(){
        wxView = dialogView.findViewById(ResourceIds.id.lin_wx);
        wxCircleView = dialogView.findViewById(ResourceIds.id.lin_wx_circle);
        qqView = dialogView.findViewById(ResourceIds.id.lin_qq);
        qqShareView = dialogView.findViewById(ResourceIds.id.lin_qq_share);
        weiboView= dialogView.findViewById(ResourceIds.id.lin_weibo);

        //点击微信
        wxView.setOnClickListener(new MaterialWxClickListener(this));

        //点击朋友圈
        wxCircleView.setOnClickListener(new ChoiceTypeListener(this));

        //点击QQ
        qqView.setOnClickListener(new ShareMaterialDialogClickListener(this));

        //点击微博
        weiboView.setOnClickListener(new MaterialWeiboClickListener(this));

        //点击Qzone
        qqShareView.setOnClickListener(new MaterialQqShareClickListener(this));


        rootView.setOnClickListener(new MaterialRootClickListener(this));

        cancelView.setOnClickListener(new MaterialCancelClickListener(this));

        // Each button is 20% of the screen width minus 20 dp. Example: 1080 px at density 3 leaves
        // 1020 px, so each of the five buttons gets 204 px, filling the 1020 px exactly.
        float space = DensityUtils.dp2px(getContext(),20);
        ViewGroup.LayoutParams wxParams = wxView.getLayoutParams();
        wxParams.width = (int)((float)(ScreenUtils.getScreenWidth()-space)*0.2f);
        wxView.setLayoutParams(wxParams);
        ViewGroup.LayoutParams wxCircleParams = wxCircleView.getLayoutParams();
        wxCircleParams.width = (int)((float)(ScreenUtils.getScreenWidth()-space)*0.2f);
        wxCircleView.setLayoutParams(wxCircleParams);
        ViewGroup.LayoutParams qqParams = qqView.getLayoutParams();
        qqParams.width = (int)((float)(ScreenUtils.getScreenWidth()-space)*0.2f);
        qqView.setLayoutParams(qqParams);
        ViewGroup.LayoutParams weiboParams = weiboView.getLayoutParams();
        weiboParams.width = (int)((float)(ScreenUtils.getScreenWidth()-space)*0.2f);
        weiboView.setLayoutParams(weiboParams);
        ViewGroup.LayoutParams qqShareParams = qqShareView.getLayoutParams();
        qqShareParams.width = (int)((float)(ScreenUtils.getScreenWidth()-space)*0.2f);
        qqShareView.setLayoutParams(qqShareParams);
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        rootView.setAlpha(0);

        rootView.animate().alpha(1)
                .setDuration(300)
                .start();

        // Starts one content height below and animates to 0, sliding up while the root fades in.
        contentView.setTranslationY(contentView.getHeight());

        contentView.animate().translationY(0)
                .setDuration(300)
                .setListener(null)
                .start();

        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void setData(Serializable serializable) {

    }

    /**
     * Must be called before a button is pressed, or the listener receives nulls.
     */
    public void setImages(Bitmap longBitmap,List<Uri> imageUris){
        this.bitmap = longBitmap;
        this.imageUris = imageUris;
    }

    /**
     * The listener must be set, because it is called without a check; the dialog closes right
     * after the callback returns.
     */
    private void shareTo(final int index){
        listener.onShare(index,bitmap,imageUris);
        dismiss();
    }

    public void setListener2(ShareMaterialListener listener) {
        this.listener = listener;
    }
}
