/*
 * The next-button handler for an ImageDialog. It advances to the next image id and shows it, or
 * dismisses the dialog when the last image is already showing.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.ImageDialog;

public class ImageNextClickListener implements View.OnClickListener {

    public final ImageDialog dialog;

    public ImageNextClickListener(ImageDialog imageDialog) {
        this.dialog = imageDialog;
    }

    @Override
    public void onClick(View v) {
        // With three ids, indexes 0 and 1 advance, while at index 2 the dialog closes.
        if (dialog.getCurrentIndex(dialog) < dialog.getImageResIds(dialog).size()-1){
            dialog.increaseIndex(dialog);
            int start = (Integer) dialog.getImageResIds(dialog).get(dialog.getCurrentIndex(dialog));
            dialog.showImage(dialog, start);
        }else{
            dialog.dismiss();
        }

    }
}
