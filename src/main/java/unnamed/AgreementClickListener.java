/*
 * Click listener for an agreement dialog, which is passed to the constructor and kept in a final
 * field.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.AgreementDialog;

/**
 * 窗口点击事件
 */
public class AgreementClickListener implements View.OnClickListener {

    public final AgreementDialog dialog;

    public AgreementClickListener(AgreementDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

    }

}
