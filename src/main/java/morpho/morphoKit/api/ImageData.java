/*
 * Exposes a native image record through accessors for a buffer Blob, width, height and resolution
 * in DPI, each read or written directly on the native object. The no-argument constructor creates
 * and owns that object. Accessors called after delete pass a zero address to the native layer.
 */
package morpho.morphoKit.api;

public class ImageData {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ImageData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImageData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_ImageData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes both the Blob's native address and the Blob itself; a null Blob gives address 0.
   */
  public void setBuffer(Blob value) {
    ProxyMorphoKit_ClassesJNI.ImageData_buffer_set(swigCPtr, this, Blob.getCPtr(value), value);
  }

  public Blob getBuffer() {
    long cPtr = ProxyMorphoKit_ClassesJNI.ImageData_buffer_get(swigCPtr, this);
    // A zero address becomes null. Otherwise the Blob is created without ownership, so deleting it
    // does not free the buffer's native memory.
    return (cPtr == 0) ? null : new Blob(cPtr, false);
  }

  public void setWidth(long value) {
    ProxyMorphoKit_ClassesJNI.ImageData_width_set(swigCPtr, this, value);
  }

  public long getWidth() {
    return ProxyMorphoKit_ClassesJNI.ImageData_width_get(swigCPtr, this);
  }

  public void setHeight(long value) {
    ProxyMorphoKit_ClassesJNI.ImageData_height_set(swigCPtr, this, value);
  }

  public long getHeight() {
    return ProxyMorphoKit_ClassesJNI.ImageData_height_get(swigCPtr, this);
  }

  public void setResolutionDPI(float value) {
    ProxyMorphoKit_ClassesJNI.ImageData_resolutionDPI_set(swigCPtr, this, value);
  }

  public float getResolutionDPI() {
    return ProxyMorphoKit_ClassesJNI.ImageData_resolutionDPI_get(swigCPtr, this);
  }

  public ImageData() {
    this(ProxyMorphoKit_ClassesJNI.new_ImageData(), true);
  }

}
