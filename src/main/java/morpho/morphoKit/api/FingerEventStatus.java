/*
 * Maps finger-event status codes between native ints and Java constants. The first constant is
 * fixed at -1 and each later one takes the previous value plus one, so MK_NO_FINGER is 0 and
 * MK_LIVE_OK is 11.
 */
package morpho.morphoKit.api;

public enum FingerEventStatus {
  MK_UNKNOWN_FINGER_EVENT(-1),
  MK_NO_FINGER,
  MK_MOVE_FINGER_UP,
  MK_MOVE_FINGER_DOWN,
  MK_MOVE_FINGER_LEFT,
  MK_MOVE_FINGER_RIGHT,
  MK_PRESS_FINGER_HARDER,
  MK_LATENT,
  MK_REMOVE_FINGER,
  MK_FINGER_OK,
  MK_FINGER_DETECTED,
  MK_FINGER_MISPLACED,
  MK_LIVE_OK;

  public final int swigValue() {
    return swigValue;
  }

  public static FingerEventStatus swigToEnum(int swigValue) {
    FingerEventStatus[] swigValues = FingerEventStatus.class.getEnumConstants();
    // Array index i holds value i-1, so this shortcut never matches and the scan below runs. For
    // 3, index 3 holds MK_MOVE_FINGER_DOWN (value 2), so the scan returns MK_MOVE_FINGER_LEFT.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FingerEventStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FingerEventStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FingerEventStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FingerEventStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FingerEventStatus(FingerEventStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
