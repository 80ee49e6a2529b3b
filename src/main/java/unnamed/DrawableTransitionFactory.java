/*
 * Chooses a transition for each loaded Drawable. Results from the memory cache get no animation,
 * and all other sources share one lazily built fade with the configured duration and cross-fade
 * flag. The nested Builder collects those two values and defaults the duration to 300.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class DrawableTransitionFactory implements ResultListener2<Drawable> {
    public final int duration;
    public final boolean isCrossFade;
    public FadeTransition fadeTransition;

    public DrawableTransitionFactory(int duration, boolean isCrossFade) {
        this.duration = duration;
        this.isCrossFade = isCrossFade;
    }

    @Override
    public ResourceReadyListener<Drawable> transition(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits skip the fade, and any other DataSource, such as disk or remote, fades
        // in.
        return dataSource == DataSource.MEMORY_CACHE ? NoAnimationTransition.getTransition() :
                this.getFadeTransition();
    }

    private ResourceReadyListener<Drawable> getFadeTransition() {
        // Created once on first use and then reused for every later non-cache result.
        if (this.fadeTransition == null) {
            this.fadeTransition = new FadeTransition(this.duration, this.isCrossFade);
        }

        return this.fadeTransition;
    }

    public static class Builder {
        public static final int DEFAULT_DURATION = 300;
        public final int duration;
        public boolean crossFadeEnabled;

        public Builder() {
            this(DEFAULT_DURATION);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public Builder setCrossFadeEnabled(boolean isEnabled) {
            this.crossFadeEnabled = isEnabled;
            return this;
        }

        public DrawableTransitionFactory build() {
            return new DrawableTransitionFactory(this.duration, this.crossFadeEnabled);
        }
    }
}
