/*
 * Maps finger position codes: RIGHT_THUMB is 1, the following constants count up to LEFT_LITTLE at
 * 10, and UNKNOWN_FINGER is 255. swigToEnum turns a native int back into a constant and throws
 * IllegalArgumentException for a code that no constant carries.
 */
package morpho.morphoKit.api;

public enum FingerPosition {
  RIGHT_THUMB(1),
  RIGHT_INDEX,
  RIGHT_MIDDLE,
  RIGHT_RING,
  RIGHT_LITTLE,
  LEFT_THUMB,
  LEFT_INDEX,
  LEFT_MIDDLE,
  LEFT_RING,
  LEFT_LITTLE,
  UNKNOWN_FINGER(255);

  public final int swigValue() {
    return swigValue;
  }

  public static FingerPosition swigToEnum(int swigValue) {
    FingerPosition[] swigValues = FingerPosition.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FingerPosition swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FingerPosition.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FingerPosition() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FingerPosition(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FingerPosition(FingerPosition swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The running counter sits in a nested class because an enum constructor may not read a static
   * field of its own enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
