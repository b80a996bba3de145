/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * Its native library (image conversion, coding and matching of fingerprints) is not on this host.
 * Here the proxies' objects are plain Java values kept under handle numbers, so setting and reading
 * their fields works; each call that needs the engine answers an error (-1) or nothing.
 */
package morpho.morphoKit.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ProxyMorphoKit_ClassesJNI {
    private static final int NO_ENGINE = -1;
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();

    private ProxyMorphoKit_ClassesJNI() {
    }

    private static long store(Object value) {
        long handle = NEXT.getAndIncrement();
        OBJECTS.put(handle, value);
        return handle;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(long handle) {
        return (Map<String, Object>) OBJECTS.computeIfAbsent(handle, h -> new HashMap<String, Object>());
    }

    private static Object field(long handle, String name, Object otherwise) {
        Object value = fields(handle).get(name);
        return value != null ? value : otherwise;
    }

    private static void delete(long handle) {
        OBJECTS.remove(handle);
    }

    // Blob
    static long new_Blob(byte[] data) {
        return store(data == null ? new byte[0] : data.clone());
    }

    static byte[] Blob_getData(long handle) {
        Object data = OBJECTS.get(handle);
        return data instanceof byte[] ? ((byte[]) data).clone() : new byte[0];
    }

    static void delete_Blob(long handle) {
        delete(handle);
    }

    // event handlers: the engine never raises events here
    public static long new_FingerAcquisitionEventHandler() {
        return store(new HashMap<String, Object>());
    }

    public static void delete_FingerAcquisitionEventHandler(long handle) {
        delete(handle);
    }

    public static void FingerAcquisitionEventHandler_director_connect(FingerAcquisitionEventHandler self, long handle, boolean memOwn, boolean weakGlobal) {
    }

    public static void FingerAcquisitionEventHandler_change_ownership(FingerAcquisitionEventHandler self, long handle, boolean takeOrRelease) {
    }

    public static void FingerAcquisitionEventHandler_OnAcquisitionEvent(long handle, FingerAcquisitionEventHandler self, long event, FingerAcquisitionEvent acquisitionEvent) {
    }

    public static long new_FingerEventHandler() {
        return store(new HashMap<String, Object>());
    }

    public static void delete_FingerEventHandler(long handle) {
        delete(handle);
    }

    public static void FingerEventHandler_director_connect(FingerEventHandler self, long handle, boolean memOwn, boolean weakGlobal) {
    }

    public static void FingerEventHandler_change_ownership(FingerEventHandler self, long handle, boolean takeOrRelease) {
    }

    public static void FingerEventHandler_OnFingerEvent(long handle, FingerEventHandler self, int fingerEvent) {
    }

    public static long new_ImageEventHandler() {
        return store(new HashMap<String, Object>());
    }

    public static void delete_ImageEventHandler(long handle) {
        delete(handle);
    }

    public static void ImageEventHandler_director_connect(ImageEventHandler self, long handle, boolean memOwn, boolean weakGlobal) {
    }

    public static void ImageEventHandler_change_ownership(ImageEventHandler self, long handle, boolean takeOrRelease) {
    }

    public static void ImageEventHandler_OnImageEvent(long handle, ImageEventHandler self, byte[] imageData, int imageFormat, int imageSize, int imageQuality) {
    }

    // IAcquisitionDeviceDescriptor
    public static long new_IAcquisitionDeviceDescriptor(String product, String software, String sensor) {
        long handle = store(new HashMap<String, Object>());
        fields(handle).put("product", product);
        fields(handle).put("software", software);
        fields(handle).put("sensor", sensor);
        return handle;
    }

    public static void delete_IAcquisitionDeviceDescriptor(long handle) {
        delete(handle);
    }

    public static String IAcquisitionDeviceDescriptor_getProductDescriptor(long handle, IAcquisitionDeviceDescriptor self) {
        return (String) field(handle, "product", "");
    }

    public static String IAcquisitionDeviceDescriptor_getSoftwareDescriptor(long handle, IAcquisitionDeviceDescriptor self) {
        return (String) field(handle, "software", "");
    }

    public static String IAcquisitionDeviceDescriptor_getSensorDescriptor(long handle, IAcquisitionDeviceDescriptor self) {
        return (String) field(handle, "sensor", "");
    }

    // ImageInfo
    public static long new_ImageInfo() {
        return store(new HashMap<String, Object>());
    }

    public static void delete_ImageInfo(long handle) {
        delete(handle);
    }

    public static void ImageInfo_imageColor_set(long handle, ImageInfo self, int value) {
        fields(handle).put("color", value);
    }

    public static int ImageInfo_imageColor_get(long handle, ImageInfo self) {
        return (Integer) field(handle, "color", 0);
    }

    public static void ImageInfo_imageFormat_set(long handle, ImageInfo self, int value) {
        fields(handle).put("format", value);
    }

    public static int ImageInfo_imageFormat_get(long handle, ImageInfo self) {
        return (Integer) field(handle, "format", 0);
    }

    // ImageData
    public static long new_ImageData() {
        return store(new HashMap<String, Object>());
    }

    public static void delete_ImageData(long handle) {
        delete(handle);
    }

    public static void ImageData_buffer_set(long handle, ImageData self, long blob, Blob value) {
        fields(handle).put("buffer", blob);
    }

    public static long ImageData_buffer_get(long handle, ImageData self) {
        return (Long) field(handle, "buffer", 0L);
    }

    public static void ImageData_width_set(long handle, ImageData self, long value) {
        fields(handle).put("width", value);
    }

    public static long ImageData_width_get(long handle, ImageData self) {
        return (Long) field(handle, "width", 0L);
    }

    public static void ImageData_height_set(long handle, ImageData self, long value) {
        fields(handle).put("height", value);
    }

    public static long ImageData_height_get(long handle, ImageData self) {
        return (Long) field(handle, "height", 0L);
    }

    public static void ImageData_resolutionDPI_set(long handle, ImageData self, float value) {
        fields(handle).put("dpi", value);
    }

    public static float ImageData_resolutionDPI_get(long handle, ImageData self) {
        return (Float) field(handle, "dpi", 0f);
    }

    // ImageConverter: decoding images needs the engine
    public static long new_ImageConverter() {
        return store(new HashMap<String, Object>());
    }

    public static void delete_ImageConverter(long handle) {
        delete(handle);
    }

    public static long ImageConverter_GetImageInfo(long handle, ImageConverter self, long blob, Blob buffer) {
        return new_ImageInfo();
    }

    public static int ImageConverter_ConvertToRAW(long handle, ImageConverter self, long blob, Blob input, int colorspace, long imageData, ImageData output) {
        return NO_ENGINE;
    }

    public static int ImageConverter_ConvertToBMP(long handle, ImageConverter self, byte[] input, int colorFormat, int colorspace, long imageData, ImageData output) {
        return NO_ENGINE;
    }

    // Matcher: the engine's fingerprint database
    public static long new_Matcher__SWIG_0() {
        return store(new HashMap<String, Object>());
    }

    public static long new_Matcher__SWIG_1(long callingConfig) {
        return new_Matcher__SWIG_0();
    }

    public static void delete_Matcher(long handle) {
        delete(handle);
    }

    public static int Matcher_insert(long handle, Matcher self, long record, Record value) {
        return NO_ENGINE;
    }

    public static int Matcher_Delete(long handle, Matcher self, String recordId) {
        return NO_ENGINE;
    }

    public static int Matcher_clear(long handle, Matcher self) {
        return NO_ENGINE;
    }

    public static int Matcher_numberOfRecords(long handle, Matcher self) {
        return 0;
    }

    public static long Matcher_find(long handle, Matcher self, String recordId) {
        return 0;
    }

    public static int Matcher_identifyRecord__SWIG_0(long handle, Matcher self, long record, Record input, long candidate, Candidate value) {
        return NO_ENGINE;
    }

    public static int Matcher_identifyRecord__SWIG_1(long handle, Matcher self, long record, Record input, long candidate, Candidate2 value) {
        return NO_ENGINE;
    }

    public static int Matcher_identifyTemplate__SWIG_0(long handle, Matcher self, long blob, Blob input, long candidate, Candidate value) {
        return NO_ENGINE;
    }

    public static int Matcher_identifyTemplate__SWIG_1(long handle, Matcher self, long blob, Blob input, long candidate, Candidate2 value) {
        return NO_ENGINE;
    }

    public static int Matcher_identifyFaceTemplate(long handle, Matcher self, long blob, Blob input, long candidate, Candidate2 value) {
        return NO_ENGINE;
    }

    public static int Matcher_getLastMatchingScore(long handle, Matcher self) {
        return 0;
    }

    public static int Matcher_getMatchingThreshold(long handle, Matcher self) {
        return (Integer) field(handle, "threshold", 0);
    }

    public static void Matcher_setMatchingThreshold(long handle, Matcher self, int threshold) {
        fields(handle).put("threshold", threshold);
    }

    public static String[] Matcher_getRecordIds(long handle, Matcher self) {
        return new String[0];
    }
}
