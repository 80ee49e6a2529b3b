/*
 * Orders dialogs by the sort value that the dialog manager reports for each one, highest first.
 */
package unnamed;

import com.draratra.uisdk.utils.DialogManager;

import java.util.Comparator;

/**
 * 比较两个弹窗的优先级，优先级高的排在前面
 */
public class DialogSortComparator implements Comparator<DialogManager.DialogBean> {

   public final DialogManager dialogManager;

   public DialogSortComparator(DialogManager dialogManager) {
      this.dialogManager = dialogManager;
   }

   @Override
   public int compare(DialogManager.DialogBean o1, DialogManager.DialogBean o2) {
      // The subtraction is reversed, which gives a descending order: values 5 and 2 compare as 2 -
      // 5 = -3, so the dialog with 5 comes first.
      return dialogManager.getSortInt(o2) - dialogManager.getSortInt(o1);
   }
}
