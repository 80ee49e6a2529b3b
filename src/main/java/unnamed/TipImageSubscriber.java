/*
 * Reacts to a Long tick, whose value it ignores, by showing or hiding the tip image on the index
 * fragment. It first records a scroll offset if none is stored. When the tip has a picture URL, it
 * sizes both image views to the picture's aspect ratio at full screen width, loads the picture
 * into both and attaches one shared click listener. Otherwise it hides the image and the top
 * layout. onCompleted and onError do nothing, so errors from the source are ignored.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlaza.library_comres.bean.Index.TipBean;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import rx.Subscriber;

public class TipImageSubscriber extends Subscriber<Long> {

    public final IndexSecondFragment fragment;
    public final TipBean tipBean;

    public TipImageSubscriber(IndexSecondFragment fragment, TipBean tipBean) {
        this.fragment = fragment;
        this.tipBean = tipBean;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Long aLong) {
        // A fragment that is not attached has no context, so no view work is done then.
        if (fragment.getContext() == null) return;
        // Zero is read as unset, so the offset is computed from the image's top less 5dp in
        // pixels; if that result is itself 0, it is computed again on the next tick.
        if (IndexSecondFragment.getScrollFraction(fragment) == 0) {
            // 当未设置scrollFraction时，设置它的值
            IndexSecondFragment.setScrollFraction(fragment, fragment.videoActionImage.getTop() - ImageLoader.dpToPx(AppManager.getApplication(), 5.0F));
        }
        // 当且仅当tipBean存在且有图片加载时，才显示这个图片
        if (tipBean != null && !TextUtils.isEmpty(tipBean.pic_url)) {
            fragment.videoActionImage.setVisibility(View.VISIBLE);

            // 当图片有宽高时，将imageView调整为正确的大小
            int[] widthHeight = MathUtils.getPicWidthHeight(tipBean.pic_url);
            // Resizing is skipped when either dimension is 0, because a zero width would make the
            // ratio infinite or NaN; the views then keep their current height.
            if (widthHeight[0] != 0 && widthHeight[1] != 0) {
                ViewGroup.LayoutParams lp = fragment.videoActionImage.getLayoutParams();
                // Height is picture height over width times screen width: a 750×300 picture on a
                // 1080px-wide screen gives 0.4 × 1080 = 432px.
                lp.height = (int) (widthHeight[1] * 1.0f / widthHeight[0] * ScreenUtils.getScreenWidth());
                fragment.videoActionImage.setLayoutParams(lp);

                // The top image gets the same height, so both views match.
                ViewGroup.LayoutParams lp2 = IndexSecondFragment.getVideoActionTopImage(fragment).getLayoutParams();
                lp2.height = (int) (widthHeight[1] * 1.0f / widthHeight[0] * ScreenUtils.getScreenWidth());
                IndexSecondFragment.getVideoActionTopImage(fragment).setLayoutParams(lp2);
            }

            // 加载图片
            ImageLoader.loadImage(fragment.getContext(), tipBean.pic_url, R.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, fragment.videoActionImage);
            // The top image loads the same picture with the same placeholder and scale type.
            ImageLoader.loadImage(fragment.getContext(), tipBean.pic_url, R.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, IndexSecondFragment.getVideoActionTopImage(fragment));
            // One listener instance, given this subscriber, serves both images.
            JumpClickListener listener = new JumpClickListener(this);
            fragment.videoActionImage.setOnClickListener(listener);
            IndexSecondFragment.getVideoActionTopImage(fragment).setOnClickListener(listener);
        } else {
            // The top layout as a whole is hidden here, not only its image.
            fragment.videoActionImage.setVisibility(View.GONE);
            IndexSecondFragment.getVideoActionTopLayout(fragment).setVisibility(View.GONE);
        }
    }
}
