package com.galvanix.openitemsdk.helpers.scanners;

import java.util.ArrayList;

/**
 * Listeners for an RFID tag read: the tags read, a read that failed, and a reader that cannot work.
 */
public class ScannerTagEventListener {
    public interface TagReaderSuccessListener {
        void onSuccess(ArrayList<String> tags);
    }

    public interface TagReaderFailureListener {
        /**
         * Carries no cause and no partial list of tags.
         */
        void onFailure();
    }

    public interface TagReaderCriticalErrorListener {
        void onCriticalError();
    }
}
