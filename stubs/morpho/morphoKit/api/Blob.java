/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * A byte buffer (an image or a template).
 */
package morpho.morphoKit.api;

public class Blob {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected Blob(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public Blob() {
        this(new byte[0]);
    }

    public Blob(byte[] data) {
        this(ProxyMorphoKit_ClassesJNI.new_Blob(data), true);
    }

    protected static long getCPtr(Blob obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public byte[] getData() {
        return ProxyMorphoKit_ClassesJNI.Blob_getData(swigCPtr);
    }

    public synchronized void delete() {
        if (swigCPtr != 0 && swigCMemOwn) {
            swigCMemOwn = false;
            ProxyMorphoKit_ClassesJNI.delete_Blob(swigCPtr);
        }
        swigCPtr = 0;
    }
}
