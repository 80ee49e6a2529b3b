/*
 * Shows a list of popup images, each sized to 85% of the screen width. Its height keeps the
 * image's aspect ratio, which is read from the end of its pic_url. Each tap target gets a listener
 * object constructed with this adapter and the popup, and the adapter's listener and callback
 * fields are public. setData swaps the list and redraws everything, and with no list the adapter
 * reports zero rows.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlaza.library_comres.bean.Index.PopupsBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.ImageLoader;
import unnamed.PopAdapterListener;
import unnamed.PopImageLoadListener;
import unnamed.PopupBottomCloseListener;
import unnamed.PopupClickListener2;
import unnamed.PopupItemClickListener;
import unnamed.PopupRootClickListener;
import unnamed.PopupTopCloseListener;
import unnamed.ResourceIds;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.PopViewHolder> {
    public Context context;
    public List<PopupsBean> popups;
    public OnPopClickListener listener;
    /**
     * Starts as a PopAdapterListener bound to this adapter; setCallback replaces it.
     */
    public PopCallback callback=new PopAdapterListener(this);

    public PopAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public PopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopViewHolder(LayoutInflater.from(context).inflate(ResourceIds.layout.taoui_index_pop_item,parent,false));
    }

    public void setData(List<PopupsBean> popups){
        this.popups=popups;
        notifyDataSetChanged();
    }

    public void setCallback(PopCallback callback){
        this.callback=callback;
    }

    @Override
    public void onBindViewHolder(@NonNull PopViewHolder holder, int position) {
        PopupsBean popup=popups.get(position);
        String pic_url=popup.pic_url;

        //从pic_url末尾的 _宽_高 中拿到图片的宽和高
        int width=Integer.valueOf(pic_url.substring(0,pic_url.lastIndexOf("_")).substring(pic_url.substring(0,pic_url.lastIndexOf("_")).lastIndexOf("_")+1));
        // Width comes from the segment between the last two underscores, and height from the text
        // between the last underscore and the last dot. For example, "..._750_1000.png" gives
        // width 750 and height 1000. The URL must end in that _W_H.ext form with integer parts, or
        // parsing throws.
        int height=Integer.valueOf(pic_url.substring(pic_url.lastIndexOf("_")+1).substring(0,pic_url.substring(pic_url.lastIndexOf("_")+1).lastIndexOf(".")));
        DisplayMetrics dis=context.getResources().getDisplayMetrics();//获取屏幕信息
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.width = dis.widthPixels*85/100;
        // Uses integer math: on a 1080 px wide screen the width is 1080*85/100 = 918, and for a
        // 750x1000 image the height is 918*1000/750 = 1224. A width of 0 parsed from the URL would
        // divide by zero here.
        layoutParams.height = (dis.widthPixels*85/100)*height/width;//根据比例计算出高
        holder.image.setLayoutParams(layoutParams);
        ImageLoader.loadImage(context, pic_url, ResourceIds.drawable.taoui_bg_default_iv_translute, 0, RoundedCornersTransformation.CornerType.ALL, null, new PopImageLoadListener(this, holder), holder.image);

        holder.image.setOnClickListener(new PopupItemClickListener(this, popup));
        // Clears any root listener left by a recycled holder and makes the backdrop ignore taps.
        // Only close_pos 4 gives it a listener again below.
        holder.root.setOnClickListener(null);
        holder.root.setClickable(false);
        int  closePos = popup.close_pos ;
        // A close_pos of 1 shows the top close button, 2 the bottom one, and 3 neither. A value of
        // 4 shows the top one plus a tappable backdrop and a different image click listener. Other
        // values leave both buttons' visibility as it was.
        if(closePos == 1){
            holder.topClose.setVisibility(View.VISIBLE);
            holder.bottomClose.setVisibility(View.GONE);
        }else if(closePos == 2){
            holder.topClose.setVisibility(View.GONE);
            holder.bottomClose.setVisibility(View.VISIBLE);
        }else if(closePos == 3){
            holder.topClose.setVisibility(View.GONE);
            holder.bottomClose.setVisibility(View.GONE);
        }else if (closePos == 4) {
            holder.topClose.setVisibility(View.VISIBLE);
            holder.bottomClose.setVisibility(View.GONE);
            holder.root.setOnClickListener(new PopupRootClickListener(this, popup));
            holder.image.setOnClickListener(new PopupClickListener2(this, popup));
        }
        // Close listeners are attached whatever close_pos is, even to a button hidden above.
        holder.topClose.setOnClickListener(new PopupTopCloseListener(this, popup));
        holder.bottomClose.setOnClickListener(new PopupBottomCloseListener(this, popup));
    }

    @Override
    public int getItemCount() {
        return popups==null?0:popups.size();
    }

    public void setOnItemClickListener(OnPopClickListener listener){
        this.listener=listener;
    }

    public static class PopViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public ImageView image;
        public ImageView topClose;
        public ImageView bottomClose;
        public PopViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root=itemView.findViewById(ResourceIds.id.index_pop_root);
            this.image=itemView.findViewById(ResourceIds.id.index_pop_iv);
            this.topClose=itemView.findViewById(ResourceIds.id.index_pop_top_iv_close);
            this.bottomClose=itemView.findViewById(ResourceIds.id.index_pop_bottom_iv_close);

        }
    }

    public interface PopCallback{
        void onClose();
    }

    public interface OnPopClickListener {
        void onItemClick(PopupsBean item);

        void onItemClick(PopupsBean item, boolean flag);
    }


}
