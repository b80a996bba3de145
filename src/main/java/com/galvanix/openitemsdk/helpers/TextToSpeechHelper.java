/*
 * Manages one shared TextToSpeech engine held in static fields. create replaces any open engine
 * and returns the new one at once. The engine's init callback later picks British English or the
 * device locale. It then either marks the engine ready and calls readyListener, or calls
 * dataRequiredListener when language data is missing or unsupported. speak works only after the
 * ready flag is set, and close stops the engine and clears both fields. The remaining methods
 * start the platform's voice-data check and install activities and test the check result.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import java.util.Locale;
import java.util.UUID;

public class TextToSpeechHelper {
    private static final String TAG = TextToSpeechHelper.class.getSimpleName();
    private static TextToSpeech tts;
    /**
     * True only between a successful init callback and the next create or close; speak checks it.
     */
    private static boolean isReady;

    public interface TextToSpeechReadyListener {
        void onReady();
    }

    public interface TextToSpeechDataRequiredListener {
        void onDataRequired();
    }

    public static TextToSpeech create(Context context, TextToSpeechReadyListener readyListener, TextToSpeechDataRequiredListener dataRequiredListener) {
        try {
            // Cleared before anything else, so speak refuses to talk until the new engine's init
            // succeeds.
            isReady = false;

            if (context == null) {
                Logger.w(TAG, "Invalid context supplied.");
                return null;
            }

            if (tts != null) {
                Logger.w(TAG, "Closing an existing TTS instance. Remember to call close when you are done to release resources.");
                close();
            }

            // Initialisation finishes asynchronously, so the returned engine is not usable yet;
            // wait for readyListener.
            tts = new TextToSpeech(context, status -> {

                try {
                    // If close ran before init finished, the field is null and the callback does
                    // nothing.
                    if (tts == null) {
                        return;
                    }

                    // A non-success status does nothing: isReady stays false and neither listener
                    // is called.
                    if (status == TextToSpeech.SUCCESS) {

                        int result;
                        // British English is preferred, then the device locale. British English
                        // is accepted at language, country or variant level; the device locale
                        // needs an exact LANG_AVAILABLE match.
                        if (tts.isLanguageAvailable(Locale.UK) >= TextToSpeech.LANG_AVAILABLE) {
                            result = tts.setLanguage(Locale.UK);
                        } else if (tts.isLanguageAvailable(Locale.getDefault()) == TextToSpeech.LANG_AVAILABLE) {
                            result = tts.setLanguage(Locale.getDefault());
                        } else {
                            // -99 matches neither failure code checked below, so this case takes
                            // the ready branch.
                            result = -99;
                        }
                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Logger.e(TAG, "Language not available", new Throwable("TTS language not available"), true);
                            // Listener exceptions are caught and logged so they cannot escape the
                            // engine's callback.
                            if (dataRequiredListener != null) {
                                try {
                                    dataRequiredListener.onDataRequired();
                                } catch (Exception e) {
                                    Logger.e(TAG, "onDataRequired callback", e, true);
                                }
                            }
                        } else {
                            Logger.d(TAG, "TTS init");
                            isReady = true;
                            if (readyListener != null) {
                                try {
                                    readyListener.onReady();
                                } catch (Exception e) {
                                    Logger.e(TAG, "onReady callback", e, true);
                                }
                            }
                        }

                    }

                } catch (Exception e) {
                    Logger.e(TAG, "init", e, true);
                }
            });

            Logger.d(TAG, "TTS create");

            return tts;
        } catch (Exception e) {
            // Exceptions whose message mentions the unavailable language are not logged; every
            // exception ends with a null return.
            if (!StringHelper.isNullOrEmpty(e.getMessage()) && e.getMessage().contains("TTS language not available")) {
                // Do nothing
            } else {
                Logger.e(TAG, "createTts", e);
            }
        }

        return null;
    }

    /**
     * Blank text, or an engine that is missing or not ready, is logged and dropped. While the
     * engine is speaking, new text is queued after the current speech; otherwise it replaces
     * anything queued. Each utterance gets a random ID.
     */
    public static void speak(String message) {
        if (StringHelper.isNullOrWhitespace(message)) {
            Logger.e(TAG, "speak", new Throwable("TTS given empty text"), true);
            return;
        }

        if (tts == null || !isReady) {
            Logger.e(TAG, "speak", new Throwable("TTS is not ready"), true);
            return;
        }

        boolean useListEnd = tts.isSpeaking();
        Logger.d(TAG, "Speak" + (useListEnd ? " next" : "") + ": " + message);
        tts.speak(message, useListEnd ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString());
    }

    /**
     * The finally block clears the fields even if stop or shutdown throws, so a later create
     * starts fresh.
     */
    public static void close() {
        if (tts != null) {
            try {
                tts.stop();
                tts.shutdown();
                Logger.d(TAG, "TTS closed");
            } catch (Exception e) {
                Logger.e(TAG, "ttt.close", e);
            } finally {
                tts = null;
                isReady = false;
            }
        }
    }

    /**
     * The result returns to the activity's onActivityResult under requestCode; pass its resultCode
     * to isTtsCheckPassed.
     */
    public static void startTtsCheckIntent(Activity activity, int requestCode) {
        if (activity == null) {
            Logger.w(TAG, "startTtsCheckIntent: Invalid activity supplied.");
            return;
        }

        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        activity.startActivityForResult(checkIntent, requestCode);
    }

    /**
     * Opens the platform's voice-data installer; a null activity is logged and ignored.
     */
    public static void startTtsInstallIntent(Activity activity, int requestCode) {
        if (activity == null) {
            Logger.w(TAG, "startTtsInstallIntent: Invalid activity supplied.");
            return;
        }

        Intent installIntent = new Intent();
        installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        activity.startActivityForResult(installIntent, requestCode);
    }

    public static boolean isTtsCheckPassed(int resultCode) {
        return resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS;
    }
}
