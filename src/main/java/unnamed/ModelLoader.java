/*
 * Loader contract: handles says whether a model is supported, and buildLoadData may return null or
 * a LoadData for a model. LoadData bundles a key, any alternate keys and a data fetcher.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int i, int i2, @NonNull RequestOptions options);
    boolean handles(@NonNull Model model);

    class LoadData<Data> {
        public final List<ce> alternateKeys;
        public final ne<Data> fetcher;
        public final ce key;

        public LoadData(@NonNull ce sourceKey, @NonNull ne<Data> dataFetcher) {
            // With no alternates the list is Collections.emptyList(), which cannot be modified.
            this(sourceKey, Collections.emptyList(), dataFetcher);
        }

        public LoadData(@NonNull ce sourceKey, @NonNull List<ce> list, @NonNull ne<Data> dataFetcher) {
            Cj.a(sourceKey);
            key = sourceKey;
            Cj.a((Object) list);
            alternateKeys = list;
            Cj.a(dataFetcher);
            fetcher = dataFetcher;
        }
    }
}
