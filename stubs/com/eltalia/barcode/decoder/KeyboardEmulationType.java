/*
 * Stand-in for the Eltalia barcode SDK (com.eltalia), which the registry does not serve.
 */
package com.eltalia.barcode.decoder;

public enum KeyboardEmulationType {
    None, InputMethod, KeyEvent
}
