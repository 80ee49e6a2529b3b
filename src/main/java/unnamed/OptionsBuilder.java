/*
 * Static entry points that each create a new OptionsBuilder with a transition already set. The
 * transition is the default one, a cross-fade of a given duration, one built from a view animation
 * factory, or one taken from given transition options. Each method returns the setter's result,
 * which is typed as OptionsBuilder, so more options can be chained on it.
 */
package unnamed;

import android.support.annotation.NonNull;

//CHECKSTYLE:OFF
public final class OptionsBuilder<TranscodeType>
        extends RequestBuilder<OptionsBuilder<TranscodeType>, TranscodeType> {
    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> OptionsBuilder<TranscodeType> withCrossFade() {
        // useDefaultTransition applies the builder's own default transition instead of one the
        // caller supplies.
        return new OptionsBuilder<TranscodeType>().useDefaultTransition();
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> OptionsBuilder<TranscodeType> withCrossFade(int duration) {
        return new OptionsBuilder<TranscodeType>().setCrossFade(duration);
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> OptionsBuilder<TranscodeType> withCrossFade(@NonNull PropertyTransition.TransitionFactory factory) {
        return new OptionsBuilder<TranscodeType>().setViewAnimation(factory);
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> OptionsBuilder<TranscodeType> with(
            @NonNull TransitionOptions<? super TranscodeType> transitionOptions) {
        // The given options go straight to transition, so whatever they hold replaces any earlier
        // transition on this new builder.
        return new OptionsBuilder<TranscodeType>().transition(transitionOptions);
    }
}
//CHECKSTYLE:ON
