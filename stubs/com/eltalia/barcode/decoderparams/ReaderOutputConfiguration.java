/*
 * Stand-in for the Eltalia barcode SDK (com.eltalia), which the registry does not serve.
 * How the reader service outputs a decoded code.
 */
package com.eltalia.barcode.decoderparams;

import com.eltalia.barcode.decoder.Enable_State;
import com.eltalia.barcode.decoder.KeyboardEmulationType;
import com.eltalia.barcode.decoder.OutputEnterChar;
import com.eltalia.barcode.decoder.OutputEnterWay;

public class ReaderOutputConfiguration {
    public KeyboardEmulationType enableKeyboardEmulation = KeyboardEmulationType.None;
    public OutputEnterWay autoEnterWay = OutputEnterWay.Disable;
    public OutputEnterChar autoEnterChar = OutputEnterChar.None;
    public Enable_State showCodeLen = Enable_State.FALSE;
    public Enable_State showCodeType = Enable_State.FALSE;
    public String szPrefixCode = "";
    public String szSuffixCode = "";
    public char useDelim = ':';
}
