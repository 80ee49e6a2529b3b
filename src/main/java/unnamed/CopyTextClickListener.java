package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.adapter.MaterialAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.MaterialBean;

/**
 * "Copy text": the share text built on the good-share page, or a material's text (handed to the
 * material list's listener).
 */
public class CopyTextClickListener implements View.OnClickListener {
    public GoodShareActivity activity;
    public MaterialAdapter adapter;
    public MaterialBean material;

    public CopyTextClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    public CopyTextClickListener(MaterialAdapter adapter, MaterialBean material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            if (activity.copyToClipboard2(GoodShareActivity.getDetailText(activity).getText().toString())) {
                BaseActivity.showOkToast("文案复制成功");
            }
        } else if (MaterialAdapter.accessListener(adapter) != null) {
            MaterialAdapter.accessListener(adapter).onCopy(material);
        }
    }
}
