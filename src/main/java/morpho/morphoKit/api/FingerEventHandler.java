/*
 * Wraps a native finger-event handler. The public constructor allocates the native object, owns it
 * and connects this Java object to it, and OnFingerEvent forwards a plain int event code.
 * Ownership can be handed to the native side or taken back, and that decides whether delete frees
 * anything.
 */
package morpho.morphoKit.api;

public class FingerEventHandler {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected FingerEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FingerEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_FingerEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first makes delete only drop the address and leave the native object in
   * place.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ProxyMorphoKit_ClassesJNI.FingerEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ProxyMorphoKit_ClassesJNI.FingerEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void OnFingerEvent(int FingerEvent) {
    ProxyMorphoKit_ClassesJNI.FingerEventHandler_OnFingerEvent(swigCPtr, this, FingerEvent);
  }

  public FingerEventHandler() {
    this(ProxyMorphoKit_ClassesJNI.new_FingerEventHandler(), true);
    ProxyMorphoKit_ClassesJNI.FingerEventHandler_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
