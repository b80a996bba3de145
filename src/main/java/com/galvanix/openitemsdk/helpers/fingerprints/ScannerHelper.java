/*
 * Finds and initialises the fingerprint scanner driver for the current device and caches it in a
 * static field. detectScanner returns null for type NONE or when the device model is null or
 * empty. Otherwise it first tries to reuse the cached scanner, then picks a driver from the build
 * model and the vendor DeviceConfiguration model: the C4000 clip-on, C71 family devices, the C66P,
 * or the P80 tablet. Except on the C4000, the API is set up on the calling thread while
 * initScanner runs on the UI thread. The caller waits on a CountDownLatch, and an AtomicReference
 * carries the result back. powerOffScanner builds an RxJava transformer that powers a scanner off
 * when a Single is subscribed.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.content.Context;

import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.rscja.deviceapi.DeviceConfiguration;

import io.reactivex.rxjava3.core.SingleTransformer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class ScannerHelper {

    /**
     * Shared across calls. The C71, C66 and P80 branches assign it from scannerRef even when that
     * is empty, so a failed attempt there clears the cache, while the C4000 branch sets it only on
     * success.
     */
    private static IFingerprintScanner scanner;
    private static final String TAG = "Fingerprint ScannerHelper";
    public static IFingerprintScanner detectScanner(Activity context, ScannerBase.FingerprintType type) {
        if (type != ScannerBase.FingerprintType.NONE) {
            // Without a model string no branch can be chosen, so this returns before even trying
            // the cached scanner.
            if(StringHelper.isNullOrEmpty(BuildHelper.getDeviceModel())) {
                return null;
            }
            // The cached scanner is returned if re-running initScanner leaves it initialized; if
            // that throws, it is only logged and detection builds a new driver below.
            if (scanner != null) {
                try {
                    scanner.initScanner(context);
                    if (scanner.getScannerInitialized())
                        return scanner;
                } catch (Exception e) {
                    Logger.w(TAG, "ReInit Scanner", e);
                }
            }
            // Only this branch needs an exact model match; the others use contains.
            if (BuildHelper.getDeviceModel().equals("C4000")) {
                try {
                    IFingerprintScanner chainwayScanner = new ChainwayCliponScanner();
                    // initAPI runs only when the API is not yet up, and initScanner only after the
                    // API reports initialized; the scanner is cached only when both steps succeed.
                    if (!chainwayScanner.getAPIInitialized())
                        chainwayScanner.initAPI(context);
                    if (chainwayScanner.getAPIInitialized()) {
                        chainwayScanner.initScanner(context);
                        if (chainwayScanner.getScannerInitialized()) {
                            scanner = chainwayScanner;
                            Logger.d(TAG, "ChainwayCliponWithMorphoScanner initialised");
                            return scanner;
                        }
                    }
                } catch (Exception e) {
                    Logger.w(TAG, "ChainwayCliponWithMorphoScanner", e);
                }
            }
            else if (BuildHelper.getDeviceModel().contains("C71") &&
                    ("C70_6735".equalsIgnoreCase(DeviceConfiguration.getModel())
                            || "C71_6763".equalsIgnoreCase(DeviceConfiguration.getModel())
                            || ("C71".equalsIgnoreCase(DeviceConfiguration.getModel()) && BuildHelper.getDeviceOSDetails().contains("11")))) {
                // Reached when the build model contains C71 and the vendor model is C70_6735 or
                // C71_6763, or is C71 with OS details containing "11" as a substring.
                try {
                    IFingerprintScanner chainwayScanner = new ChainwayMorphoScanner();
                    if (!chainwayScanner.getAPIInitialized())
                        chainwayScanner.initAPI(context);
                    if (chainwayScanner.getAPIInitialized()) {
                        // The count of one is released in the finally below, so the waiting thread
                        // is freed whether initScanner succeeds, leaves the scanner uninitialized
                        // or throws.
                        CountDownLatch latch = new CountDownLatch(1);
                        // Stays empty unless the scanner reports initialized, and that emptiness
                        // is what the caller reads as failure.
                        AtomicReference<IFingerprintScanner> scannerRef = new AtomicReference<>();

                        // If the caller is already on the UI thread, runOnUiThread runs the block
                        // at once, so the latch is already at zero and await returns without
                        // blocking; from a background thread the caller waits until the UI thread
                        // has run it.
                        context.runOnUiThread(() -> {
                            try {
                                // Попытка инициализации сканера
                                chainwayScanner.initScanner(context);

                                // Проверка, инициализирован ли сканер
                                if (chainwayScanner.getScannerInitialized()) {
                                    scannerRef.set(chainwayScanner);
                                }
                            } catch (Exception e) {
                                Logger.w(TAG, "ReInit Scanner", e);
                            } finally {
                                // Уведомляем основной поток, что операция завершена
                                latch.countDown();
                            }
                        });

                        // Ожидаем завершения выполнения на UI потоке
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            // The interrupt flag is kept for the caller; the reference may still
                            // be empty here, so the cache becomes null and the method goes on to
                            // return null.
                            Thread.currentThread().interrupt();
                        }

                        // Получаем результат
                        scanner = scannerRef.get();

                        // Если сканер успешно инициализирован, возвращаем его
                        if (scanner != null) {
                            Logger.d(TAG, "ChainwayMorphoScanner initialised");
                            return scanner;
                        }
                    }
                } catch (Exception e) {
                    Logger.w(TAG, "ChainwayMorphoScanner", e);
                }
            }
            else if (BuildHelper.getDeviceModel().contains("C66") && DeviceConfiguration.getModel() != null && DeviceConfiguration.getModel().contains("C66P")) {
                // The null check is needed because contains is called on the vendor model, which
                // this branch reads twice.
                try {
                    IFingerprintScanner chainwayScanner = new ChainwayFIPSScanner();
                    Logger.d(TAG, "Created new ChainwayFIPSScanner instance.");

                    // Same API-then-scanner order as the other branches, with a log line at each
                    // step.
                    if (!chainwayScanner.getAPIInitialized()) {
                        Logger.d(TAG, "API not initialized. Attempting initialization...");
                        chainwayScanner.initAPI(context);
                    }

                    if (chainwayScanner.getAPIInitialized()) {
                        Logger.d(TAG, "API initialized successfully.");

                        CountDownLatch latch = new CountDownLatch(1);
                        AtomicReference<IFingerprintScanner> scannerRef = new AtomicReference<>();

                        // Up to three attempts, each after a 1000 ms sleep on the UI thread. Three
                        // failed attempts therefore keep the UI thread busy for about three
                        // seconds plus init time before the latch is released.
                        context.runOnUiThread(() -> {
                            boolean isInitialized = false;
                            int attempts = 0;
                            final int maxAttempts = 3; // Количество попыток инициализации

                            try {
                                while (!isInitialized && attempts < maxAttempts) {
                                    try {
                                        attempts++;
                                        Logger.d(TAG, "Scanner initialization attempt #" + attempts);

                                        Thread.sleep(1000);

                                        // Попытка инициализации сканера
                                        isInitialized = chainwayScanner.initScanner(context);

                                        if (isInitialized) {
                                            Logger.d(TAG, "Scanner initialized successfully on attempt #" + attempts);
                                            scannerRef.set(chainwayScanner);
                                            break; // Выходим из цикла после успешной инициализации
                                        }
                                    } catch (Exception e) {
                                        // an error ends the attempts
                                        Logger.w(TAG, "Error during ReInit Scanner", e);
                                        break;
                                    }
                                }
                            } finally {
                                latch.countDown(); // Уведомляем основной поток о завершении
                            }
                        });

                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            Logger.w(TAG, "Latch await interrupted.", e);
                        }

                        // The cache is overwritten even when every attempt failed, leaving it null
                        // for the next call.
                        scanner = scannerRef.get();
                        if (scanner != null) {
                            Logger.d(TAG, "ChainwayTLK1NCScanner initialised");
                            return scanner;
                        } else {
                            Logger.e(TAG, "Scanner reference is null after initialization attempts.");
                        }
                    } else {
                        Logger.e(TAG, "API initialization failed.");
                    }
                } catch (Exception e) {
                    Logger.w(TAG, "Error initializing ChainwayTLK1NCScanner", e);
                }
            }
            // Chainway Tablets Init in MorphoScanner for P80
            else if (BuildHelper.getDeviceModel().contains("Tablet") && "P80_8953".equalsIgnoreCase(DeviceConfiguration.getModel())) {
                // Same pattern as the C71 branch: API on the calling thread, a single initScanner
                // attempt on the UI thread, and the latch and reference to bring the result back.
                try {
                    IFingerprintScanner chainwayScanner = new ChainwayMorphoScanner();
                    if (!chainwayScanner.getAPIInitialized())
                        chainwayScanner.initAPI(context);
                    if (chainwayScanner.getAPIInitialized()) {
                        CountDownLatch latch = new CountDownLatch(1);
                        AtomicReference<IFingerprintScanner> scannerRef = new AtomicReference<>();

                        context.runOnUiThread(() -> {
                            try {
                                // Попытка инициализации сканера
                                chainwayScanner.initScanner(context);

                                // Проверка, инициализирован ли сканер
                                if (chainwayScanner.getScannerInitialized()) {
                                    scannerRef.set(chainwayScanner);
                                }
                            } catch (Exception e) {
                                Logger.w(TAG, "ReInit Scanner", e);
                            } finally {
                                // Уведомляем основной поток, что операция завершена
                                latch.countDown();
                            }
                        });

                        // Ожидаем завершения выполнения на UI потоке
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }

                        // Получаем результат
                        scanner = scannerRef.get();

                        // Если сканер успешно инициализирован, возвращаем его
                        if (scanner != null) {
                            Logger.d(TAG, "ChainwayMorphoScanner initialised");
                            return scanner;
                        }
                    }
                } catch (Exception e) {
                    Logger.w(TAG, "ChainwayMorphoScanner", e);
                }
            }
        }
        // Reached for type NONE, for an unrecognised device, or when the chosen branch failed; no
        // other driver is tried as a fallback.
        return null;
    }

    /**
     * The returned transformer passes items through unchanged and calls powerOff on the given
     * ScannerBase each time the Single is subscribed, before the upstream starts emitting.
     */
    public static <T> SingleTransformer<T, T> powerOffScanner(Context context, ScannerBase scanner) {
        return single ->
                single.doOnSubscribe(disposable ->
                        scanner.powerOff());
    }
}
