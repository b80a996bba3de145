/*
 * Stand-in for Microblink BlinkBarcode (com.microblink), which the registry does not serve.
 * The settings of one recognizer.
 */
package com.microblink.recognizers.settings;

import java.io.Serializable;

public abstract class RecognizerSettings implements Serializable {
}
