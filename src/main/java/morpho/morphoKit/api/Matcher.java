/*
 * Manages a native matching store of records keyed by string ids. Records can be inserted, found,
 * deleted or cleared. Inputs given as a Record or a template Blob are identified against the
 * stored set, and the outcome goes into a Candidate or Candidate2 supplied by the caller. The
 * threshold and the last matching score are read and written on the native matcher, so they carry
 * over between calls on the same instance.
 */
package morpho.morphoKit.api;

public class Matcher {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Matcher(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Matcher obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_Matcher(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Matcher() {
    this(ProxyMorphoKit_ClassesJNI.new_Matcher__SWIG_0(), true);
  }

  /**
   * Passes callingConfig unchanged to a different native constructor from the one the no-argument
   * form uses; in both cases this proxy owns the result.
   */
  public Matcher(long callingConfig) {
    this(ProxyMorphoKit_ClassesJNI.new_Matcher__SWIG_1(callingConfig), true);
  }

  public int insert(Record record) {
    return ProxyMorphoKit_ClassesJNI.Matcher_insert(swigCPtr, this, Record.getCPtr(record), record);
  }

  public int Delete(String unique_record_id) {
    return ProxyMorphoKit_ClassesJNI.Matcher_Delete(swigCPtr, this, unique_record_id);
  }

  public int clear() {
    return ProxyMorphoKit_ClassesJNI.Matcher_clear(swigCPtr, this);
  }

  public int numberOfRecords() {
    return ProxyMorphoKit_ClassesJNI.Matcher_numberOfRecords(swigCPtr, this);
  }

  public Record find(String unique_record_id) {
    // Each call wraps the native result in a new Record that is marked as owned by the Java side,
    // not by this Matcher.
    return new Record(ProxyMorphoKit_ClassesJNI.Matcher_find(swigCPtr, this, unique_record_id), true);
  }

  public int identifyRecord(Record input, Candidate candidate) {
    // The overload is chosen at compile time by the candidate's static type: a Candidate goes to
    // one native routine and a Candidate2 to another.
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyRecord__SWIG_0(swigCPtr, this, Record.getCPtr(input), input, Candidate.getCPtr(candidate), candidate);
  }

  public int identifyRecord(Record input, Candidate2 candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyRecord__SWIG_1(swigCPtr, this, Record.getCPtr(input), input, Candidate2.getCPtr(candidate), candidate);
  }

  public int identifyTemplate(Blob input, Candidate candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyTemplate__SWIG_0(swigCPtr, this, Blob.getCPtr(input), input, Candidate.getCPtr(candidate), candidate);
  }

  public int identifyTemplate(Blob blob, Candidate2 candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyTemplate__SWIG_1(swigCPtr, this, Blob.getCPtr(blob), blob, Candidate2.getCPtr(candidate), candidate);
  }

  public int identifyFaceTemplate(Blob blob, Candidate2 candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyFaceTemplate(swigCPtr, this, Blob.getCPtr(blob), blob, Candidate2.getCPtr(candidate), candidate);
  }

  public int getLastMatchingScore() {
    // The score is read from the native matcher's state and is not returned by the identify
    // methods, which return only an int.
    return ProxyMorphoKit_ClassesJNI.Matcher_getLastMatchingScore(swigCPtr, this);
  }

  public int getMatchingThreshold() {
    return ProxyMorphoKit_ClassesJNI.Matcher_getMatchingThreshold(swigCPtr, this);
  }

  public void setMatchingThreshold(int threshold) {
    ProxyMorphoKit_ClassesJNI.Matcher_setMatchingThreshold(swigCPtr, this, threshold);
  }

  public String[] getRecordIds() {
    return ProxyMorphoKit_ClassesJNI.Matcher_getRecordIds(swigCPtr, this);
  }

}
