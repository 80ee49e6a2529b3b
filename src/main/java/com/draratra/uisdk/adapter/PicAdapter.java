/*
 * Shows pictures in cells that all share one size, computed from the first picture's aspect ratio.
 * Each bind sets the image view to that size, then picks a URL. Ordinary entries load pic_url,
 * while sign-window entries switch between signed and unsigned images based on the adapter's
 * signWindow and signed flags and a stored date. setSignState changes those flags and rebinds
 * every row.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlaza.library_comres.bean.Index.PicsBean;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.ImageLoader;
import unnamed.PicClickListener;
import unnamed.ResourceIds;
import unnamed.UserDataManager;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {

    public interface OnIndexClickListener {
        void onIndexClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(PicsBean picsBean);
    }

    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * The list is held by reference. getItemCount handles null, but both constructors read its
     * first element.
     */
    private List<PicsBean> pics;
    private int columnCount;
    /**
     * Pixel cell size shared by every row, fixed at construction.
     */
    private int itemWidth;
    private int itemHeight;

    private boolean signWindow = false;
    private boolean signed = false;

    /**
     * The app screen width is split evenly by columnCount, and the height keeps the first
     * picture's ratio; pics must hold at least one entry. Example: width 1080, 3 columns and {750,
     * 300} give itemWidth ceil(360) = 360 and itemHeight 1080 * 300 / 750 / 3 = 144 in float math.
     */
    public PicAdapter(Context context, List<PicsBean> pics, int columnCount, boolean signWindow, boolean signed) {
        this.context = context;
        this.pics = pics;
        this.columnCount = columnCount;
        int[] wh = MathUtils.getPicWidthHeight(pics.get(0).pic_url);
        float screenWidth = ScreenUtils.getAppScreenWidth();
        itemWidth = (int) (Math.ceil(screenWidth / columnCount));
        itemHeight = (int) (screenWidth * wh[1] / wh[0] / columnCount);
        this.signWindow = signWindow;
        this.signed = signed;
    }

    /**
     * Same sizing against maxItemWidth instead of the screen, with the sign flags off. Here the
     * height uses int arithmetic: 1000, 3 columns and {750, 300} give itemWidth ceil(333.3) = 334
     * and itemHeight 334 * 300 / 750 = 133, truncated.
     */
    public PicAdapter(Context context, List<PicsBean> pics, int columnCount, int maxItemWidth) {
        this.context = context;
        this.pics = pics;
        this.columnCount = columnCount;
        int[] wh = MathUtils.getPicWidthHeight(pics.get(0).pic_url);
        itemWidth = (int) (Math.ceil((float) maxItemWidth / columnCount));
        itemHeight = (int) (itemWidth * wh[1] / wh[0]);
        signWindow = false;
        signed = false;
    }

    public static OnItemClickListener getItemClickListener(PicAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static List<PicsBean> getPics(PicAdapter adapter) {
        return adapter.pics;
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, since any sign-window entry may now need a different
     * image.
     */
    public void setSignState(boolean signWindow, boolean signed) {
        this.signWindow = signWindow;
        this.signed = signed;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicViewHolder(LayoutInflater.from(context).inflate(ResourceIds.layout.taoui_item_chuchuang_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PicViewHolder holder, int position) {
        final PicsBean pic = pics.get(position);
        // The cell size is reapplied on every bind so recycled views match. The cast requires the
        // picture's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.picView.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        holder.picView.setLayoutParams(lp);
        // With signWindow and signed, signed_pic_url is loaded. With signWindow only,
        // signed_pic_url loads if the stored date equals today, and unsigned_pic_url otherwise.
        // Without signWindow, unsigned_pic_url loads.
        if (pic.isSignWindow()) {
            if (signWindow) {
                if (signed) {
                    ImageLoader.loadScaledImage(context, pic.signed_pic_url, ResourceIds.drawable.taoui_bg_default_iv, ImageView.ScaleType.FIT_XY, holder.picView);
                } else {
                    String enterSignIndexDate = UserDataManager.getInstance().getStringValue("enter_sign_index_date");
                    // Both dates use the yyyy-MM-dd pattern, so equals compares calendar days
                    // exactly. A null stored value simply fails the comparison.
                    String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                    if (todayDate.equals(enterSignIndexDate)) {
                        ImageLoader.loadTransformedImage(context, pic.signed_pic_url, ResourceIds.drawable.taoui_bg_default_iv, 0,
                                RoundedCornersTransformation.CornerType.ALL, pic.static_pic_url, null, ImageView.ScaleType.FIT_XY, holder.picView);
                    } else {
                        ImageLoader.loadTransformedImage(context, pic.unsigned_pic_url, ResourceIds.drawable.taoui_bg_default_iv, 0,
                                RoundedCornersTransformation.CornerType.ALL, pic.static_pic_url, null, ImageView.ScaleType.FIT_XY, holder.picView);
                    }
                }
            } else {
                ImageLoader.loadTransformedImage(context, pic.unsigned_pic_url, ResourceIds.drawable.taoui_bg_default_iv, 0,
                        RoundedCornersTransformation.CornerType.ALL, pic.static_pic_url, null, ImageView.ScaleType.FIT_XY, holder.picView);
            }
        } else {
            ImageLoader.loadTransformedImage(context, pic.pic_url, ResourceIds.drawable.taoui_bg_default_iv, 0,
                    RoundedCornersTransformation.CornerType.ALL, pic.static_pic_url, null, ImageView.ScaleType.FIT_XY, holder.picView);

        }
        holder.picView.setOnClickListener(new PicClickListener(this, holder));
    }

    /**
     * Keeps only the picture view, which onBindViewHolder sizes and loads.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout containerLayout;
        private ImageView picView;

        public PicViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(ResourceIds.id.item_chuchuang_pic_id);
        }
    }

}
