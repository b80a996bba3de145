/*
 * Converts images through a native converter that this proxy creates and owns. Callers pass Blob
 * or ImageData proxies, which are reduced to their native addresses. Each conversion returns an
 * int result and writes its output into the ImageData the caller supplies.
 */
package morpho.morphoKit.api;

public class ImageConverter {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ImageConverter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImageConverter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_ImageConverter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ImageConverter() {
    this(ProxyMorphoKit_ClassesJNI.new_ImageConverter(), true);
  }

  public ImageInfo GetImageInfo(Blob buffer) {
    // Returns a new ImageInfo marked as owned, so the caller's proxy is responsible for freeing
    // it.
    return new ImageInfo(ProxyMorphoKit_ClassesJNI.ImageConverter_GetImageInfo(swigCPtr, this, Blob.getCPtr(buffer), buffer), true);
  }

  public int ConvertToRAW(Blob input, ColorSpace colorspace, ImageData output) {
    // A null colorspace throws NullPointerException here, before any native call is made.
    return ProxyMorphoKit_ClassesJNI.ImageConverter_ConvertToRAW(swigCPtr, this, Blob.getCPtr(input), input, colorspace.swigValue(), ImageData.getCPtr(output), output);
  }

  public int ConvertToBMP(byte[] input, int colorFormat, int colorspace, ImageData output) {
    return ProxyMorphoKit_ClassesJNI.ImageConverter_ConvertToBMP(swigCPtr, this, input, colorFormat, colorspace, ImageData.getCPtr(output), output);
  }

}
