/*
 * Bottom share sheet with five targets for a set of images. The constructor stores the share info,
 * bitmap and image paths, inflates the layout, wires a click listener to each button and sizes it.
 * Button listeners call the static dispatchShare, which reaches the private shareTo. shareTo
 * notifies onShareStart, saves the images into the public DCIM directory on the io scheduler, and
 * hands the result to a ShareSubscriber on the main thread. The subscriber can reach the callback
 * through getListener. setListener must be called before any share, because shareTo calls the
 * listener without a null check.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlaza.library_comres.bean.Detail.ShareInfoBean;
import com.draratra.uisdk.utils.FileUtils;
import com.draratra.uisdk.utils.ScreenUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareDialog extends BaseDialog3 {

    /**
     * onShareStart is called before saving begins; this class does not call the success and
     * failure callbacks itself.
     */
    public interface ShareListener{
        void onShareStart();
        void onShareSuccess(int type, List<Uri> uris);
        void onShareFailed();
    }

    public View rootView;
    public View contentView;
    public TextView cancelView;

    public View wxView;
    public View wxCircleView;
    public View qqView;
    public View downloadView;
    public View qqShareView;

    /**
     * Its item_type and item_id form the title passed to the image download.
     */
    public ShareInfoBean shareInfo;
    public Bitmap bitmap;
    public List<String> imagePaths;
    public ShareListener listener;


    public ShareDialog(@NonNull Activity activity,ShareInfoBean shareInfo,Bitmap bitmap,List<String> imagePaths) {
        super(activity, ResourceIds.style.taoui_alpaDialog);
        this.shareInfo = shareInfo;
        this.bitmap = bitmap;
        this.imagePaths = imagePaths;
        initViews();
    }

    // 供点击监听类调用
    public static void dispatchShare(ShareDialog dialog, int index) {
        dialog.shareTo(index);
    }

    public static ShareListener getListener(ShareDialog dialog) {
        return dialog.listener;
    }

    private void initViews(){
        dialogView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_share_pics, null, false);

        rootView = dialogView.findViewById(ResourceIds.id.iv_root);
        contentView = dialogView.findViewById(ResourceIds.id.lin_content);
        cancelView = (TextView) dialogView.findViewById(ResourceIds.id.myshare_tv_cancel);

        initButtons();
        setContentView(dialogView);
    }

    private void initButtons(){
        wxView = dialogView.findViewById(ResourceIds.id.lin_wx);
        wxCircleView = dialogView.findViewById(ResourceIds.id.lin_wx_circle);
        qqView = dialogView.findViewById(ResourceIds.id.lin_qq);
        qqShareView = dialogView.findViewById(ResourceIds.id.lin_qq_share);
        downloadView = dialogView.findViewById(ResourceIds.id.lin_download);

        //点击微信
        wxView.setOnClickListener(new WxClickListener(this));

        //点击朋友圈
        wxCircleView.setOnClickListener(new WxCircleClickListener(this));

        //点击QQ
        qqView.setOnClickListener(new SelectTypeClickListener(this));

        //点击保存到相册
        downloadView.setOnClickListener(new DownloadClickListener(this));

        //QQ分享
        qqShareView.setOnClickListener(new PopupClickListener(this));

        rootView.setOnClickListener(new ShareRootClickListener(this));

        cancelView.setOnClickListener(new ShareCancelClickListener(this));

        ViewGroup.LayoutParams wxParams = wxView.getLayoutParams();
        // Each button is 22% of the screen width, so a 1080 px screen gives (int) 237.6 = 237 px.
        wxParams.width = (int)((float)ScreenUtils.getScreenWidth()*0.22f);
        wxView.setLayoutParams(wxParams);
        ViewGroup.LayoutParams wxCircleParams = wxCircleView.getLayoutParams();
        wxCircleParams.width = (int)((float)ScreenUtils.getScreenWidth()*0.22f);
        wxCircleView.setLayoutParams(wxCircleParams);
        ViewGroup.LayoutParams qqParams = qqView.getLayoutParams();
        qqParams.width = (int)((float)ScreenUtils.getScreenWidth()*0.22f);
        qqView.setLayoutParams(qqParams);
        ViewGroup.LayoutParams downloadParams = downloadView.getLayoutParams();
        downloadParams.width = (int)((float)ScreenUtils.getScreenWidth()*0.22f);
        downloadView.setLayoutParams(downloadParams);
        ViewGroup.LayoutParams qqShareParams = qqShareView.getLayoutParams();
        qqShareParams.width = (int)((float)ScreenUtils.getScreenWidth()*0.22f);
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

        // The sheet starts offset by its own height and animates back to 0, so it slides up from
        // below while the root fades in over the same 300 ms.
        contentView.setTranslationY(contentView.getHeight());

        contentView.animate().translationY(0)
                .setDuration(300)
                .setListener(null)
                .start();

        // Unlike the progress dialog, this sheet closes on back press or an outside touch.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void setData(Serializable serializable) {

    }

    /**
     * Replaces the data read by the next shareTo; the views are not refreshed.
     */
    public void setShareData(ShareInfoBean shareInfo,Bitmap bitmap,List<String> imagePaths){
        this.shareInfo = shareInfo;
        this.bitmap = bitmap;
        this.imagePaths = imagePaths;
    }

    private void shareTo(final int index){
        // Example: item_type "goods" and item_id 42 give the title "goods_42".
        final String itemTitle = shareInfo.item_type + "_" +shareInfo.item_id;
        listener.onShareStart();

        String destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + File.separator;
        // Saving runs on the io scheduler and results are delivered on the main thread, so
        // ShareSubscriber can touch views; the index tells it which target was pressed.
        FileUtils.downloadImages(bitmap, imagePaths, itemTitle, destinationDirectory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareSubscriber(this,index));
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }
}
