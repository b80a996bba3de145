/*
 * Fetches fingerprint templates from the FingerPrintTemplates grid list, incrementally when any
 * have been stored before. The last edit date that RealmController finds for
 * FingerPrintTemplateContract in the supplied Realm decides the branch. A date becomes a
 * fromLastEditDate query parameter, and the caller's filter is left out. No date means a full
 * request with the filter appended raw. The activity is handed to loadFromService without a null
 * or finishing check here.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadFingerPrintTemplatesFromLastEditDate implements Loader {
    final private IAsyncActivity activity;
    final private String filter;
    final private Realm.Transaction.OnSuccess onSuccess;

    public LoadFingerPrintTemplatesFromLastEditDate(IAsyncActivity activity, String filter,
                                                    Realm.Transaction.OnSuccess onSuccess) {
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void bulkWrite(Realm realm) {
        RealmController controller = RealmController.getInstance();

        // A null result means there is nothing to resume from, which selects the full-load branch
        // below.
        Date lastEditDate = controller.getLastEditDateUTC(FingerPrintTemplateContract.class, realm);

        if (lastEditDate != null) {
            // Formats as a four-digit year, month and day, a literal T, then 24-hour time to the
            // second.
            SimpleDateFormat formatdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String fromLastEdit = formatdf.format(lastEditDate);

            fromLastEdit = "&fromLastEditDate=" + fromLastEdit;

            controller.loadFromService(activity, "{BaseUrl}/FingerPrintTemplates/GridList?" +
                            "limit={Limit}&jsonarray=true&method=list" + fromLastEdit, FingerPrintTemplateContract.class,
                    "Loading Fingerprints....", onSuccess);
        } else {
            controller.loadFromService(activity, "{BaseUrl}/FingerPrintTemplates/GridList?" +
                            "limit={Limit}&jsonarray=true&method=list" + filter, FingerPrintTemplateContract.class,
                    "Loading Fingerprints....", onSuccess);
        }
    }
}
