package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draratra.uisdk.utils.PostEventUtils;

/**
 * Dialog module: a list to choose from (ChoiceItemClickListener) with one button under it that
 * reports choice 2 (CallbackClickListener). A single choice tells the listener the picked index.
 */
public class ChoiceDialog extends BaseDialog2 {

    public interface OnChoiceListener extends DialogInterface.OnClickListener {
        /** The dialog's button; which is 2. */
        void onChoice(int which);
    }

    public final boolean multiChoice;
    public String buttonText = "取消";
    public OnChoiceListener listener;

    public ChoiceDialog(Context context, boolean multiChoice, CharSequence... items) {
        super(context, items);
        this.multiChoice = multiChoice;
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        View list = super.onCreateView(context, parent);
        if (multiChoice) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, items));
        }
        listView.setOnItemClickListener(new ChoiceItemClickListener(this));
        list.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setLayoutParams(getDefaultparams());
        box.addView(list);
        TextView button = new TextView(context);
        button.setText(buttonText);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp2px(12), 0, dp2px(12));
        button.setOnClickListener(new CallbackClickListener(this));
        box.addView(button);
        return box;
    }

    public ChoiceDialog setListener(OnChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public static OnChoiceListener getListener(ChoiceDialog dialog) {
        return dialog.listener;
    }

    public static boolean isMultiChoice(ChoiceDialog dialog) {
        return dialog.multiChoice;
    }

    public static void setCheckedIndex(ChoiceDialog dialog, int index) {
        dialog.selectedIndex = index;
    }

    public static int getCheckedIndex(ChoiceDialog dialog) {
        return dialog.selectedIndex;
    }

    /** Reports a click on the dialog: element, event type and the operate parameter. */
    public static void postClickEvent(ChoiceDialog dialog, String element, String type, String operate) {
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.operate = operate;
        PostEventUtils.addEvent(dialog.mContext, new PostEventUtils.EventItem(
                new PostEventUtils.EventHeader("ChoiceDialog", "", element, "", type), "click", params));
    }
}
