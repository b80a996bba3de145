/*
 * Maps image format codes, numbered from RAW at 0 up to UNSUPPORTED at 12 with no gaps.
 */
package morpho.morphoKit.api;

public enum ImageFormat {
  RAW(0),
  BMP,
  JPG,
  JPG2000,
  JPG2000_FP,
  PNG,
  GIF,
  TIFF,
  PNM,
  WSQ_Image,
  RAS,
  PGX,
  UNSUPPORTED;

  public final int swigValue() {
    return swigValue;
  }

  public static ImageFormat swigToEnum(int swigValue) {
    ImageFormat[] swigValues = ImageFormat.class.getEnumConstants();
    // Each constant's value equals its index, so known codes return here. For example, 5 yields
    // PNG, while 13 or -1 falls through the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ImageFormat swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ImageFormat.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ImageFormat() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ImageFormat(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ImageFormat(ImageFormat swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Counter used by the no-argument constructor for implicit numbering. It lives in a nested class
   * because enum constructors cannot read the enum's own static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
