/*
 * Bitmap pool policy keyed only by the size value that Fj.a gives. A stored bitmap goes into
 * strategy under a Key taken from KeyPool, and sortedSizes counts how many bitmaps are held for
 * each size. A request finds the smallest recorded size at least as large as needed, accepts it
 * when it is at most eight times the request, and reconfigures the bitmap it gets to the requested
 * width, height and config.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.VisibleForTesting;

import java.util.NavigableMap;

@RequiresApi(19)
public final class SizeStrategy implements xf {
    /**
     * A larger stored size is accepted only up to 8 times the requested one; for a request of
     * 1000, a stored 8000 qualifies but 8001 does not.
     */
    public static final int SIZE_MULTIPLE = 8;

    
    public final KeyPool keyPool = new KeyPool();
    
    public final tf<Key, Bitmap> strategy = new tf<Key, Bitmap>();
    /**
     * Sorted map of sizes to bitmap counts, allowing this policy to only get the sizes we have bitmaps for.
     */
    public final NavigableMap<Integer, Integer> sortedSizes = new zf<>();
    
    @Override
    public void a(Bitmap bitmap) {
        final int size = Fj.a(bitmap);
        final Key key = keyPool.get(size);
        
        strategy.a(key, bitmap);
        // The first bitmap of a size stores a count of 1, and later ones increment it.
        final Integer current = sortedSizes.get(key.size);
        sortedSizes.put(key.size, (current == null) ? 1 : current+1);
    }
    
    @Nullable
    @Override
    public Bitmap a(int width, int height, Bitmap.Config config) {
        final int size = Fj.a(width, height, config);
        Key key = keyPool.get(size);
        // ceilingKey gives the smallest recorded size that is at least size, or null if there is
        // none.
        final Integer possibleSize = sortedSizes.ceilingKey(size);
        // An exact match keeps the original key. A larger accepted size has its unused key passed
        // to keyPool.a before a key for that size is taken.
        if (possibleSize != null && 
                possibleSize != size && 
                possibleSize <= SIZE_MULTIPLE*size) {
            keyPool.a(key);
            key = keyPool.get(possibleSize);
        }
        final Bitmap result = strategy.a(key);
        if (result != null) {
            // Reuse the bitmap with the requested dimensions and config.
            result.reconfigure(width, height, config);
            // When the match is exact, possibleSize equals size, so in both cases it names the
            // size actually taken.
            decrementSize(possibleSize);
        }
        return result;
    }
    
    @Nullable
    @Override
    public Bitmap removeLast() {
        final Bitmap removed = strategy.a();
        if (removed != null) {
            // The count is lowered for the removed bitmap's own size.
            decrementSize(Fj.a(removed));
        }
        return removed;
    }
    
    @Override 
    public String b(Bitmap bitmap) {
        return toKeyString(bitmap);
    }
    
    @Override
    public String b(int width, int height, Bitmap.Config config) {
        return formatSize(Fj.a(width, height, config));
    }
    
    @Override
    public int c(Bitmap bitmap) {
        return Fj.a(bitmap);
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder()
                .append("SizeStrategy:\n  ")
                .append(strategy)
                .append("\n")
                .append("  SortedSizes")
                .append(sortedSizes);
        return sb.toString();
    }
    
    private void decrementSize(Integer size) {
        final Integer current = sortedSizes.get(size);
        // A count of 1 drops the size entirely, so ceilingKey no longer finds it.
        if (current == 1) {
            sortedSizes.remove(size);
        } else {
            sortedSizes.put(size, current - 1);
        }
    }
    
    public static String toKeyString(Bitmap bitmap) {
        return formatSize(Fj.a(bitmap));
    }

    public static String formatSize(int size) {
        return "[" + size + "]";
    }

    @VisibleForTesting
    static final class Key implements yf {
        public final KeyPool pool;

        public int size;
    
        public Key(KeyPool pool) {
            this.pool = pool;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Hands this key back to the pool it was created for.
         */
        @Override
        public void a() {
            pool.a(this);
        }
        
        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if (obj instanceof Key) {
                final Key other = (Key) obj;
                result = size == other.size;
            }
            return result;
        }
        
        @Override
        public int hashCode() {
            return size;
        }
        
        @Override
        public String toString() {
            return formatSize(size);
        }
    }

    @VisibleForTesting
    static class KeyPool extends pf<Key> {

        public KeyPool() {
            // Do nothing.
        }

        /**
         * super.b() supplies a key, which is then set to the requested size.
         */
        public Key get(int size) {
            final Key result = super.b();
            result.setSize(size);
            return result;
        }
        
        /**
         * Builds a new Key tied to this pool, so that Key.a later returns it here.
         */
        @Override 
        public Key a() {
            return new Key(this);
        }
    }
}
