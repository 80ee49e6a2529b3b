/*
 * Click listener bound to the goods detail activity; its click handler has an empty body, so
 * clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

public class NewGoodDetailClickListener implements View.OnClickListener{
    public final NewGoodDetailActivity activity;
    public NewGoodDetailClickListener(NewGoodDetailActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {

    }
}
