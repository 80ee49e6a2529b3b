package unnamed;

import android.view.View;

import com.evlaza.library_comres.utils.ModifyTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final ModifyTabLayout tabLayout;

    public TabClickListener(ModifyTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View view) {
        int index = Integer.parseInt(view.getTag().toString());
        //if viewPager not null,the view pager item listener will find the change if viewPager
        if (tabLayout.mViewPager != null){
            tabLayout.mViewPager.setCurrentItem(index);
        }else{
            tabLayout.clickTabWithItem(index);
        }

    }
}
