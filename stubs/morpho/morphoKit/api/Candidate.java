/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * Only its handle is used here; the engine that fills it is not on this host.
 */
package morpho.morphoKit.api;

public class Candidate {
    private transient long swigCPtr;

    protected Candidate(long cPtr, boolean cMemoryOwn) {
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Candidate obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
