/*
 * Receives image events through a native handler that is connected to this Java object at
 * construction. OnImageEvent forwards the image bytes along with format, size and quality codes as
 * plain ints. The ownership flag decides whether delete frees the native handler, and
 * swigReleaseOwnership or swigTakeOwnership move that ownership and tell the native side.
 */
package morpho.morphoKit.api;

public class ImageEventHandler {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ImageEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImageEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_ImageEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ProxyMorphoKit_ClassesJNI.ImageEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ProxyMorphoKit_ClassesJNI.ImageEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void OnImageEvent(byte[] imageData, int imageFormat, int imageSize, int imageQuality) {
    ProxyMorphoKit_ClassesJNI.ImageEventHandler_OnImageEvent(swigCPtr, this, imageData, imageFormat, imageSize, imageQuality);
  }

  /**
   * Connecting must come after this(...) because it needs the native address and ownership flag
   * that the call has just stored.
   */
  public ImageEventHandler() {
    this(ProxyMorphoKit_ClassesJNI.new_ImageEventHandler(), true);
    ProxyMorphoKit_ClassesJNI.ImageEventHandler_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
