package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Dialog module: a list of items. A tap selects the item, tells the click listener its index and
 * closes the dialog (DialogItemClickListener); with an exit animation the tap only starts it.
 */
public class BaseDialog2 extends BaseDialog<BaseDialog2> {

    public final CharSequence[] items;
    public int selectedIndex = -1;
    public DialogInterface.OnClickListener clickListener;
    public ListView listView;

    public BaseDialog2(Context context, CharSequence... items) {
        super(context);
        this.items = items;
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        listView = new ListView(context);
        listView.setLayoutParams(getDefaultparams());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        listView.setOnItemClickListener(new DialogItemClickListener(this));
        return listView;
    }

    @Override
    public void setupUiView() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mDialogBgColor);
        bg.setCornerRadius(dp2px(mCornerRadius));
        mOnCreateView.setBackground(bg);
        if (selectedIndex >= 0) {
            listView.setItemChecked(selectedIndex, true);
        }
    }

    public BaseDialog2 setOnItemClickListener(DialogInterface.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public static void selectItem(BaseDialog2 dialog, int index) {
        dialog.selectedIndex = index;
    }

    public static int getSelectedIndex(BaseDialog2 dialog) {
        return dialog.selectedIndex;
    }

    public static DialogInterface.OnClickListener getClickListener(BaseDialog2 dialog) {
        return dialog.clickListener;
    }
}
