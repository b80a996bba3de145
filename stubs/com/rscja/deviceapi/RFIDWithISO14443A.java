/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The HF (ISO 14443A) reader is not there: init() fails and no card answers.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.SimpleRFIDEntity;
import com.rscja.deviceapi.exception.ConfigurationException;

public class RFIDWithISO14443A {
    private static final RFIDWithISO14443A INSTANCE = new RFIDWithISO14443A();

    public enum KeyType {
        TypeA, TypeB
    }

    public enum TagType {
        S50, S70, Ultra_light, DESFire
    }

    public static RFIDWithISO14443A getInstance() throws ConfigurationException {
        return INSTANCE;
    }

    public boolean init() {
        return false;
    }

    public boolean free() {
        return true;
    }

    public SimpleRFIDEntity request() {
        return null;
    }

    public boolean VerifySector(int sector, String key, KeyType keyType) {
        return false;
    }

    public char[] M1_ReadData(int sector, int block) {
        return null;
    }
}
