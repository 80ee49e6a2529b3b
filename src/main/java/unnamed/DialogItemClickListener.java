/*
 * Handles a tap on a row of a list dialog: it stores the row's position as the selection, then
 * closes the dialog with or without its exit animation.
 */
package unnamed;

import android.view.View;

/**
 * Dialog Item 的点击监听器
 */
public class DialogItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public final BaseDialog2 dialog;

    public DialogItemClickListener(BaseDialog2 dialog){
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        BaseDialog2.selectItem(dialog, position);
        if (!dialog.isHasExitAnim()){
            if (BaseDialog2.getClickListener(dialog) != null){
                // The listener gets the index that selectItem just stored, before realDismiss
                // runs.
                BaseDialog2.getClickListener(dialog).onClick(dialog, BaseDialog2.getSelectedIndex(dialog));
            }
            dialog.realDismiss();
        }else {
            dialog.dismiss();
        }
    }
}
