/*
 * Immutable pair of positive horizontal and vertical scale factors, with IDENTITY as the 1×1 case.
 */
package unnamed;

public final class ScaleFactor {
    public static final ScaleFactor IDENTITY;
    public final float scaleX;
    public final float scaleY;
    public final int scaleXMillis;

    static {
        IDENTITY = new ScaleFactor(1.0F, 1.0F);
    }

    public ScaleFactor(float scaleX, float scaleY) {
        super();
        Checks.checkArgument(scaleX > 0.0F);
        Checks.checkArgument(scaleY > 0.0F);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // The X factor is also kept as a rounded per-thousand integer: scaleX 1.5 gives 1500, and
        // 0.3333 gives 333.
        this.scaleXMillis = Math.round(1000.0F * this.scaleX);
    }

    public long scaleDuration(long duration) {
        // Multiplies by the per-thousand value, so scaleDuration(200) with scaleX 1.5 returns
        // 300000; scaleY plays no part.
        return duration * this.scaleXMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj != null && ScaleFactor.class == obj.getClass()) {
            ScaleFactor other = (ScaleFactor) obj;
            return this.scaleX == other.scaleX && this.scaleY == other.scaleY;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash mixes the raw bit patterns of both floats, the same two values that equals
        // compares.
        return (Float.floatToRawIntBits(this.scaleX) + 527) * 31 + Float.floatToRawIntBits(this.scaleY);
    }
}
