/*
 * Describes an image by color space and format, stored on a native object and converted to and
 * from Java enums through their int codes. The no-argument constructor creates that object and
 * owns it.
 */
package morpho.morphoKit.api;

public class ImageInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ImageInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImageInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_ImageInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setImageColor(ColorSpace value) {
    ProxyMorphoKit_ClassesJNI.ImageInfo_imageColor_set(swigCPtr, this, value.swigValue());
  }

  public ColorSpace getImageColor() {
    // Translates the stored int through ColorSpace.swigToEnum, so a code with no matching constant
    // shows up here as an IllegalArgumentException.
    return ColorSpace.swigToEnum(ProxyMorphoKit_ClassesJNI.ImageInfo_imageColor_get(swigCPtr, this));
  }

  public void setImageFormat(ImageFormat value) {
    // A null value throws NullPointerException before it reaches the native object.
    ProxyMorphoKit_ClassesJNI.ImageInfo_imageFormat_set(swigCPtr, this, value.swigValue());
  }

  public ImageFormat getImageFormat() {
    return ImageFormat.swigToEnum(ProxyMorphoKit_ClassesJNI.ImageInfo_imageFormat_get(swigCPtr, this));
  }

  public ImageInfo() {
    this(ProxyMorphoKit_ClassesJNI.new_ImageInfo(), true);
  }

}
