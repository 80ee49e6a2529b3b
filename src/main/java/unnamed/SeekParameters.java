package unnamed;

public final class SeekParameters {

  /**
   * Zero tolerance in both directions.
   */
  public static final SeekParameters ZERO = new SeekParameters(0, 0);

  /**
   * Maximum tolerance in both directions.
   */
  public static final SeekParameters MAX_BOTH = new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);

  /**
   * Maximum tolerance before, zero tolerance after.
   */
  public static final SeekParameters MAX_BEFORE = new SeekParameters(Long.MAX_VALUE, 0);

  /**
   * Zero tolerance before, maximum tolerance after.
   */
  public static final SeekParameters MAX_AFTER = new SeekParameters(0, Long.MAX_VALUE);

  /**
   * Same as {@link #ZERO}.
   */
  public static final SeekParameters DEFAULT = ZERO;

  /**
   * The maximum time that the actual position seeked to may precede the requested seek position.
   */
  public final long toleranceBeforeUs;

  /**
   * The maximum time that the actual position seeked to may exceed the requested seek position.
   */
  public final long toleranceAfterUs;

  /**
   * @param toleranceBeforeUs The maximum time that the actual position seeked to may precede the
   *     requested seek position. Must be non-negative.
   * @param toleranceAfterUs The maximum time that the actual position seeked to may exceed the
   *     requested seek position. Must be non-negative.
   */
  public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
    // Negative tolerances throw at construction. Long.MAX_VALUE is accepted and means unlimited in
    // that direction.
    Checks.checkArgument(toleranceBeforeUs >= 0);
    Checks.checkArgument(toleranceAfterUs >= 0);
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Exact class match. Combined with the final class, a subclass instance can never compare
    // equal.
    if (obj == null || SeekParameters.class != obj.getClass()) {
      return false;
    }
    SeekParameters other = (SeekParameters) obj;
    return toleranceBeforeUs == other.toleranceBeforeUs && toleranceAfterUs == other.toleranceAfterUs;
  }

  @Override
  public int hashCode() {
    // The casts keep only the low 32 bits. For MAX_BOTH, each cast is -1, so the hash is -1 * 31 +
    // -1 = -32. Equal objects always hash equally.
    return ((int) toleranceBeforeUs) * 31 + (int) toleranceAfterUs;
  }
}
