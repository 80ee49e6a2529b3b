/*
 * Lets the user pick a shopping platform on which to search a given word. The constructor inflates
 * the layout and wires the root and content-area clicks. `setData` must then receive a `Data` to
 * set the word and attach the platform icon listeners, because until then the icons have no click
 * handlers. `show` fades the content in and records the word with a timestamp in
 * `UserDataManager`. A platform icon's listener calls `searchPlatform`, which opens
 * `SearchResultActivity` for that platform and dismisses the dialog.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ClipBean;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.SearchResultActivity;
import com.draratra.uisdk.fragment.IndexFragment;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.BaseDialog3;
import unnamed.ChooseClickListener;
import unnamed.JdIconClickListener;
import unnamed.PddIconClickListener;
import unnamed.UserDataManager;
import unnamed.ResourceIds;
import unnamed.RootClickListener;
import unnamed.SearchChooseClickListener;
import unnamed.TbIconClickListener;
import unnamed.WphIconClickListener;

public class SearchChooseDialog extends BaseDialog3 {

    public String searchWord;
    public TextView wordView;
    public ImageView tbIcon;
    public ImageView jdIcon;
    public ImageView pddIcon;
    public ImageView wphIcon;
    public ImageView snIcon;

    public SearchChooseDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initView();
    }

    private void initView() {
        // `contentView` is not declared in this class, so it comes from `BaseDialog3`. `show`
        // later fades it in.
        contentView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_search_choose, null, false);
        // The root and the content area get separate listeners, so a tap on the surrounding area
        // can be handled apart from a tap on the panel itself.
        contentView.setOnClickListener(new RootClickListener(this));
        contentView.findViewById(ResourceIds.id.v_content).setOnClickListener(new SearchChooseClickListener(this));

        wordView = contentView.findViewById(ResourceIds.id.tv_word);
        tbIcon = contentView.findViewById(ResourceIds.id.iv_tb);
        jdIcon = contentView.findViewById(ResourceIds.id.iv_jd);
        pddIcon = contentView.findViewById(ResourceIds.id.iv_pdd);
        wphIcon = contentView.findViewById(ResourceIds.id.iv_wph);
        snIcon = contentView.findViewById(ResourceIds.id.iv_sn);

        setContentView(contentView);
    }

    /**
     * Called only from `setData`, so the displayed word and the icon listeners come from the
     * latest `Data`. Each listener is built with this dialog.
     */
    private void bindListeners() {
        wordView.setText(searchWord);
        tbIcon.setOnClickListener(new TbIconClickListener(this));
        jdIcon.setOnClickListener(new JdIconClickListener(this));
        pddIcon.setOnClickListener(new PddIconClickListener(this));
        wphIcon.setOnClickListener(new WphIconClickListener(this));
        snIcon.setOnClickListener(new ChooseClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // `getWindow()` is checked for null before the window is changed here.
        if (window != null) {
            window.setWindowAnimations(0);
            // Clearing `FLAG_TRANSLUCENT_NAVIGATION` stops the dialog window from drawing under a
            // translucent navigation bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        contentView.setAlpha(0f);
        contentView.animate().alpha(1f).setDuration(200).start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        //保存当前搜索词及时间
        UserDataManager.getInstance().setClipSearchBean(new ClipBean(searchWord, System.currentTimeMillis() / 1000));
    }

    @Override
    public void setData(Serializable data) {
        if (data instanceof Data) {
            Data searchData = (Data) data;
            searchWord = searchData.search_word;
            // `indexFragment` is also inherited, so this hands the fragment to the base dialog's
            // field.
            indexFragment = searchData.indexFragment;
            bindListeners();
        } else {
            // Any other payload leaves the word unset and attaches no icon listeners.
            KLog.e("SearchChooseDialog -> setData", "data is not String");
        }
    }

    /**
     * The platform code is sent as a string, so platform 3 becomes "3". The page name of the host
     * activity is passed as the origin, or an empty string when there is no host.
     */
    private void searchOn(int platform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", platform+"");
        String from = getHostActivity() != null ? getHostActivity().getPageName() : "";
        SearchResultActivity.start(getContext(), params, searchWord, from);
        // The dialog is dismissed right after the result screen is started, so it does not stay
        // behind it.
        dismiss();
    }

    // Accessor for the platform icons' listeners
    public static void searchPlatform(SearchChooseDialog dialog, int platform) {
        dialog.searchOn(platform);
    }

    /**
     * Payload for `setData`: the search word plus an `IndexFragment` that the caller assigns after
     * construction.
     */
    public static class Data implements Serializable {
        public String search_word;

        public IndexFragment indexFragment;

        public Data(String search_word) {
            this.search_word = search_word;
        }
    }
}
