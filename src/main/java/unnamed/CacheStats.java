/*
 * Mutable counters for cache activity, with merge folding another instance's figures into this
 * one.
 */
package unnamed;

public final class CacheStats {

    public int loadCount;
    public int loadBytes;
    public int evictCount;
    public int retryCount;

    public int failCount;
    public int hitCount;
    public int missCount;
    public int peakSize;

    public int totalTime;

    public synchronized void reset() {
    }

    public void merge(CacheStats other) {
        this.loadCount += other.loadCount;
        this.loadBytes += other.loadBytes;

        this.hitCount += other.hitCount;
        this.missCount += other.missCount;
        this.evictCount += other.evictCount;
        this.failCount += other.failCount;
        this.retryCount += other.retryCount;

        // peakSize is a high-water mark, so it takes the larger value (for example 40 and 25 give
        // 40), while every other field is summed.
        this.peakSize = Math.max(this.peakSize, other.peakSize);
        this.totalTime += other.totalTime;
    }
}
