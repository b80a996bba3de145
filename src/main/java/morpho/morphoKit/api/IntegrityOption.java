/*
 * Maps integrity options: NoIntegrity is 0, Integrity is 1 and __IntegrityOptionNotSet is -1.
 */
package morpho.morphoKit.api;

public enum IntegrityOption {
  NoIntegrity(0),
  Integrity,
  __IntegrityOptionNotSet(-1);

  public final int swigValue() {
    return swigValue;
  }

  public static IntegrityOption swigToEnum(int swigValue) {
    IntegrityOption[] swigValues = IntegrityOption.class.getEnumConstants();
    // A negative code fails the range check, so -1 is resolved by the scan below; 0 and 1 match
    // their indexes directly.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (IntegrityOption swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + IntegrityOption.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private IntegrityOption() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private IntegrityOption(int swigValue) {
    this.swigValue = swigValue;
    // Setting the counter to value plus one lets the next unnumbered constant follow this one.
    // After -1 it becomes 0, which no later constant uses.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private IntegrityOption(IntegrityOption swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
