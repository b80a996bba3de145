/*
 * Holds three device description strings in a native object. The public constructor passes them in
 * and takes ownership, and each getter reads one string back from the native side. Calling a
 * getter after delete hands the native layer a zero address.
 */
package morpho.morphoKit.api;

public class IAcquisitionDeviceDescriptor {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IAcquisitionDeviceDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAcquisitionDeviceDescriptor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_IAcquisitionDeviceDescriptor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The new native object is owned by this proxy, so delete or finalize frees it; no method here
   * lets that ownership be given away.
   */
  public IAcquisitionDeviceDescriptor(String sProductDescription, String sSoftwareDescription, String sSensorDescription) {
    this(ProxyMorphoKit_ClassesJNI.new_IAcquisitionDeviceDescriptor(sProductDescription, sSoftwareDescription, sSensorDescription), true);
  }

  public String getProductDescriptor() {
    return ProxyMorphoKit_ClassesJNI.IAcquisitionDeviceDescriptor_getProductDescriptor(swigCPtr, this);
  }

  public String getSoftwareDescriptor() {
    return ProxyMorphoKit_ClassesJNI.IAcquisitionDeviceDescriptor_getSoftwareDescriptor(swigCPtr, this);
  }

  public String getSensorDescriptor() {
    return ProxyMorphoKit_ClassesJNI.IAcquisitionDeviceDescriptor_getSensorDescriptor(swigCPtr, this);
  }

}
