/*
 * Shows tutors as rows with an avatar, a nickname and a selection overlay driven by each tutor's
 * isSelected flag. selectTutor rewrites the flags across the whole data list, keeping at most one
 * tutor selected, and then redraws every row so that convert picks up the new state.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.fenxiao.TutorListBean;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class TutorAdapter extends BaseQuickAdapter<TutorListBean.Tutor, TutorAdapter.Holder> {
    public TutorAdapter() {
        super(ResourceIds.Layout.taoui_item_tutor);
    }

    @Override
    public void convert(Holder holder, TutorListBean.Tutor tutor) {
        // A missing or failed avatar falls back to the default avatar icon.
        ImageLoader.loadImage(mContext, tutor.app_avatar, ResourceIds.DrawableIds.taoui_sign_icon_avatar, holder.avatar);
        holder.nameView.setText(tutor.app_nick);

        // The check icon and the selected background are always shown or hidden together.
        if (tutor.isSelected) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.bgSelected.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
            holder.bgSelected.setVisibility(View.GONE);
        }
    }

    /**
     * 设置导师选中状态
     */
    public void selectTutor(int index) {
        // Every flag is cleared first, so the previously selected tutor loses its mark even if the
        // new index is invalid.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelected = false;
        }

        // An out-of-range index such as -1, or any index on an empty list, leaves no tutor
        // selected.
        if (index >= 0 && index < getData().size()) {
            getData().get(index).isSelected = true;
        }

        // A full refresh is used because both the old and the new selected rows change.
        notifyDataSetChanged();
    }

    /**
     * Caches the avatar, selection background, check icon and name views.
     */
    public class Holder extends BaseViewHolder {
        public ImageView avatar, bgSelected, selectedIcon;
        public TextView nameView;

        public Holder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(ResourceIds.Id.iv_avatar);
            bgSelected = (ImageView) view.findViewById(ResourceIds.Id.iv_bg_selected);
            selectedIcon = (ImageView) view.findViewById(ResourceIds.Id.iv_selected);
            nameView = (TextView) view.findViewById(ResourceIds.Id.tv_name);
        }
    }
}
