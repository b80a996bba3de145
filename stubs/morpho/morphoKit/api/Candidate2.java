/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * Only its handle is used here; the engine that fills it is not on this host.
 */
package morpho.morphoKit.api;

public class Candidate2 {
    private transient long swigCPtr;

    protected Candidate2(long cPtr, boolean cMemoryOwn) {
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Candidate2 obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
