/*
 * Stand-in for the Eltalia barcode SDK (com.eltalia), which the registry does not serve.
 * The symbology a data-formatting rule applies to.
 */
package com.eltalia.barcode;

public enum DataFormattingCodeType {
    None
}
