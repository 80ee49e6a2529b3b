/*
 * Modal dialog for download or save progress that the user cannot dismiss. The constructor
 * inflates the layout once and keeps references to the ring progress view, the in-progress and
 * done views, and the status text. Callers drive it with setProgress, setSuccess and
 * setSavingText. show() turns off the window animation and cancelling, scales the content, and
 * starts an endless rotation of the ring; dismiss() pauses that rotation before closing.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.draratra.uisdk.weight.RingProcessView;

import java.io.Serializable;

public class DownloadProgressDialog extends BaseDialog3 {

    public View contentView;
    public RingProcessView progressView;
    public ObjectAnimator rotateAnimator;
    public View doingView;
    public View okView;
    public TextView savingText;


    public DownloadProgressDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initViews();
    }

    private void initViews(){
        dialogView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_download_load, null, false);
        // The root and content views each get their own click listener, both built with this
        // dialog.
        dialogView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new ProgressRootClickListener(this));
        contentView = dialogView.findViewById(ResourceIds.id.con_content);
        contentView.setOnClickListener(new ProgressContentClickListener(this));
        progressView = (RingProcessView) dialogView.findViewById(ResourceIds.id.progress_view);
        doingView = dialogView.findViewById(ResourceIds.id.v_doing);
        okView = dialogView.findViewById(ResourceIds.id.v_ok);
        savingText = (TextView) dialogView.findViewById(ResourceIds.id.tv_saving);

        setContentView(dialogView);
    }

    public void setSavingText(String text){
        savingText.setText(text);
    }

    @Override
    public void dismiss() {
        // rotateAnimator is created only in show(), so this relies on show() having run first.
        rotateAnimator.pause();
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (window != null) {
            // Window animation 0 removes the theme's entrance animation, so the content scale
            // animation is the only visible effect.
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        contentView.animate().scaleY(1.0f).scaleY(1.0f).setDuration(200).start();

        // A new animator is built on every show, replacing the previous reference.
        rotateAnimator = ObjectAnimator.ofFloat(progressView, "rotation", 0f, 360f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        // -1 is ValueAnimator.INFINITE, so the ring keeps turning once per second, at a constant
        // linear speed, until paused.
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.start();
    }

    public void setProgress(int progress){
        progressView.setProcess(progress);
    }

    public void setSuccess(boolean flag){
        // Exactly one of the in-progress and done views is visible afterwards.
        if (flag){
            doingView.setVisibility(View.GONE);
            okView.setVisibility(View.VISIBLE);
        }else{
            doingView.setVisibility(View.VISIBLE);
            okView.setVisibility(View.GONE);
        }
    }

    private void initButtons(){
    }

    @Override
    public void setData(Serializable serializable) {

    }

}
