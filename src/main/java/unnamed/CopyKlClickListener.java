package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.adapter.MaterialAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.MaterialBean;
import com.evlaza.library_comres.bean.Detail.ShareInfoBean;

/**
 * "Copy code / link": the short Taobao code of the good-share page, or the code or link of a
 * material's goods (handed to the material list's listener).
 */
public class CopyKlClickListener implements View.OnClickListener {
    public GoodShareActivity activity;
    public MaterialAdapter adapter;
    public MaterialBean material;

    public CopyKlClickListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    public CopyKlClickListener(MaterialAdapter adapter, MaterialBean material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            ShareInfoBean info = GoodShareActivity.getShareInfo(activity);
            if (info != null && activity.copyToClipboard2(info.share_txt_tkl_short)) {
                BaseActivity.showOkToast("口令复制成功");
            }
        } else if (MaterialAdapter.accessListener(adapter) != null) {
            MaterialAdapter.accessListener(adapter).onCopyView(material, v);
        }
    }
}
