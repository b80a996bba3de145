/*
 * Holds one fingerprint template as raw bytes plus a Base64 text copy, whichever form the caller
 * supplies. Each constructor derives the other form, so both stay in step from creation on. The
 * id, finger type and template type are fixed at construction; only the parent id can change
 * later.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.util.Base64;

import io.realm.annotations.Ignore;

public class FingerprintTemplate
{

        /**
         * Neither constructor sets this; it stays null until setParentId is called.
         */
        private String parentId = null;
        private String id;
        @Ignore
        private transient byte[] fingerData;
        private String fingerDataBase64;
        private FingerType fingerType;
        private FingerTemplateType fingerTemplateType;

        public FingerprintTemplate(String id, byte[] fingerData, FingerType type, FingerTemplateType tmpltType)
        {
            this.id = id;
            this.fingerData = fingerData;
            this.fingerType = type;
            this.fingerTemplateType = tmpltType;
            // Null bytes leave the Base64 field null too.
            if (fingerData != null)
            {
                // DEFAULT output contains line breaks, so this string may not equal a Base64
                // string given to the other constructor for the same bytes.
                this.fingerDataBase64 = Base64.encodeToString(fingerData, Base64.DEFAULT);
            }
        }

        public FingerprintTemplate(String id, String fingerDataBase64, FingerType type, FingerTemplateType tmpltType)
        {
            this.id = id;
            this.fingerDataBase64 = fingerDataBase64;
            this.fingerType = type;
            this.fingerTemplateType = tmpltType;
            if (fingerDataBase64 != null)
            {
                // Android's decode throws IllegalArgumentException on malformed Base64.
                this.fingerData = Base64.decode(fingerDataBase64, Base64.DEFAULT);
            }
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String id) {
            this.parentId = id;
        }

        public String getID() {
            return this.id;
        }

        /**
         * Returns the stored array itself, so caller edits change these bytes but not the Base64
         * copy.
         */
        public byte[] getFingerData() {
            return this.fingerData;
        }

        public String getFingerDataBase64() {
            return this.fingerDataBase64;
        }

        public FingerType getFingerType() {
            return fingerType;
        }

        public FingerTemplateType getFingerTemplateType() {
            return fingerTemplateType;
        }

}
