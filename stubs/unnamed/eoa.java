// Stand-in for DiscreteScrollView's ScaleTransformer under the name the app's code gives it (unnamed.eoa,
// obfuscated): the centred item has the max scale and items one place away the min scale. eoa.a is its
// Builder: a(float) max scale, b(float) min scale, a(Pivot.X), a(Pivot.Y), a() build.
package unnamed;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;
import com.yarolegovich.discretescrollview.transform.Pivot;

public class eoa implements DiscreteScrollItemTransformer {

    private Pivot.X pivotX = Pivot.X.CENTER;
    private Pivot.Y pivotY = Pivot.Y.CENTER;
    private float maxScale = 1f;
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float scale = maxScale - (maxScale - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class a {
        private final eoa transformer = new eoa();

        public a a(float maxScale) {
            transformer.maxScale = maxScale;
            return this;
        }

        public a b(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public a a(Pivot.X pivotX) {
            transformer.pivotX = pivotX;
            return this;
        }

        public a a(Pivot.Y pivotY) {
            transformer.pivotY = pivotY;
            return this;
        }

        public eoa a() {
            return transformer;
        }
    }
}
