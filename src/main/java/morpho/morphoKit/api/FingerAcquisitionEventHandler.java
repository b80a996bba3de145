/*
 * Wraps a native acquisition-event handler in a Java object that holds its native address and an
 * ownership flag. The public constructor creates the native object and takes ownership of it. It
 * then connects this Java object to the native object so native code can call back into it.
 * delete, or finalize when the object is collected, frees the native side only while it is owned.
 * OnAcquisitionEvent passes both the event proxy's native address and the proxy itself.
 */
package morpho.morphoKit.api;

public class FingerAcquisitionEventHandler {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected FingerAcquisitionEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FingerAcquisitionEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only once: the flag is cleared before the native delete and the address is set to zero,
   * so repeated calls or a later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_FingerAcquisitionEventHandler(swigCPtr);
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
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void OnAcquisitionEvent(FingerAcquisitionEvent AcquisitionDeviceEvent) {
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEventHandler_OnAcquisitionEvent(swigCPtr, this, FingerAcquisitionEvent.getCPtr(AcquisitionDeviceEvent), AcquisitionDeviceEvent);
  }

  public FingerAcquisitionEventHandler() {
    this(ProxyMorphoKit_ClassesJNI.new_FingerAcquisitionEventHandler(), true);
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEventHandler_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
