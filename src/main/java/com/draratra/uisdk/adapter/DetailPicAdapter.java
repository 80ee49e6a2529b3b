/*
 * Shows a list of image URLs as RecyclerView items, each inflated from one item layout and filled
 * by ImageLoader with a default drawable as placeholder. Taps are reported through an optional
 * OnPicClickListener that setOnItemClickListener installs, carrying the holder's position at click
 * time.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class DetailPicAdapter extends RecyclerView.Adapter<DetailPicAdapter.PicHolder> {

    public int itemWidth;
    public int itemHeight;
    public Context context;
    public List<String> imageUrls;

    public DetailPicAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull final PicHolder holder, int i) {
        ImageLoader.loadImage(context, imageUrls.get(i), ResourceIds.DrawableIds.taoui_bg_default_iv, holder.picView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured from i, so it
                // stays right after items move. NO_POSITION, which a holder has while it is being
                // removed or before layout, is skipped, as is a missing listener.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null URL list counts as zero items, so the adapter can exist before data arrives.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public interface OnPicClickListener {
        void onItemClick(int position);
    }

    public OnPicClickListener listener;

    public void setOnItemClickListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated with the parent for layout params but not attached, because
        // RecyclerView adds item views itself.
        return new PicHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.taoui_item_chuchuang_pic,
                viewGroup, false));
    }

    static class PicHolder extends RecyclerView.ViewHolder {

        public ImageView picView;

        public PicHolder(@NonNull View with) {
            super(with);
            picView = (ImageView) with.findViewById(ResourceIds.ViewIds.item_chuchuang_pic_id);
        }
    }
}
