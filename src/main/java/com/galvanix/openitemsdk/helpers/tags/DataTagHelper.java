/*
 * Turns a freshly read tag into its most specific type. It first tries to decode the data as a
 * UJTag and otherwise returns the plain DataTag unchanged. When the current work item asks for
 * RFID logging, the returned tag's text form is saved as an upload file under "rfid", named after
 * the tag ID.
 */
package com.galvanix.openitemsdk.helpers.tags;

import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Декодер для RFID меток с данными.
 */
public class DataTagHelper {

    private static final String TAG = DataTagHelper.class.getSimpleName();

    /**
     * Определяет тип метки и возвращает полученную метку с нужным типом
     */
    public static <TDataTag extends DataTag> TDataTag parseTag(DataTag dataTag) {
        String tagHex = "";
        // The GUID suffix is added only when both the work item and its GUID are set, so the file
        // becomes "<tagId>_<guid>.txt" and otherwise "<tagId>.txt".
        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemGuid != null) {
            tagHex = dataTag.getTagIdHex() + "_" + OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
        } else {
            tagHex = dataTag.getTagIdHex();
        }
        UJTag ujTag = UJTag.parseData( dataTag);
        if(ujTag != null) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got " + ujTag.getClass().getSimpleName());
            if(OpenItemData.getInstance().currentWorkItem != null
                    && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldLogRFIDToTextFile()) {
                APIHelper.saveStringFileForUpload("rfid", tagHex + ".txt", ujTag.toString());
            }
            // The cast is unchecked, so a caller that expects a subtype the tag isn't gets a
            // ClassCastException where the result is assigned.
            return (TDataTag)ujTag;
        } else {
            if(OpenItemData.getInstance().currentWorkItem != null
                    && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldLogRFIDToTextFile()) {
                APIHelper.saveStringFileForUpload("rfid", tagHex + ".txt", dataTag.toString());
            }
            return (TDataTag)dataTag;
        }
    }
}
