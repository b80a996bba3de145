/*
 * Fetches photo gallery photos from the service into local storage, either as changes since the
 * newest locally stored edit date or as a full table load. bulkWrite looks up that date only when
 * a filter is given. It adds the registered contact's GUID to the query when there is one. It then
 * hands the URL, a progress message and the caller's callback to RealmController. Nothing is
 * requested while the activity is null or finishing.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadPhotoGalleryPhotosFromLastEditDate implements Loader {
    private final IAsyncActivity activity;
    private final String filter;
    private final Realm.Transaction.OnSuccess onSuccess;

    public LoadPhotoGalleryPhotosFromLastEditDate(IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess){
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.filter  = filter;
    }
    @Override
    public void bulkWrite(Realm realm){
        if (activity != null && !activity.isFinishing()) {
            Date lastEditDateUTC = null;
            // The edit date is read through a separately opened default Realm, and the finally
            // block closes it whether the lookup succeeds or throws. A failed lookup is recorded
            // and leaves the date null, so the code falls through to the full load.
            Realm backgroundRealm = Realm.getDefaultInstance();
            try {
                // A null filter or the exact value "clean" skips the lookup and so forces a full
                // load.
                if (filter != null && !"clean".equals(filter))
                    lastEditDateUTC = RealmController.getInstance().getLastEditDateUTC(PhotoGalleryPhoto.class, backgroundRealm);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            } finally {
                backgroundRealm.close();
            }
            String nothing = "";
            String contactGuid = nothing;
            // The GUID part is added only for a registered user with a non-empty GUID; otherwise
            // it stays "" and the URL carries no contact restriction.
            if (OpenItemData.getInstance().getIsRegistered() && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getContactGUID()))
                contactGuid = "&ContactGuid=" + OpenItemData.getInstance().getContactGUID();
            if (lastEditDateUTC != null) {
                // The logged date uses the device locale, while the query value on the next line
                // uses Locale.US so the request text does not vary with device settings. Both
                // format in the default time zone, since none is set.
                Log.d("PhotoGalleryPhotos", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(lastEditDateUTC));
                String dateFormat = "&fromLastEditDate=" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(lastEditDateUTC);

                String message = "Loading PhotoGalleryPhoto Items....";
                RealmController.getInstance().<PhotoGalleryPhoto>loadListItemsFromService(activity,
                        "{BaseUrl}/PhotoGalleryPhoto/GridList?limit={Limit}&jsonarray=true&method=list" + contactGuid + dateFormat,
                        PhotoGalleryPhoto.class, message, onSuccess);
            } else {
                //Load the complete table
                String photoGalleryPhotoFilter = filter;
                // contains also drops filters such as "&mode=clean". Such a filter passed the
                // exact-match test above, so the lookup ran first and found no date.
                if (photoGalleryPhotoFilter == null || photoGalleryPhotoFilter.contains("clean"))
                    photoGalleryPhotoFilter = nothing;
                String message = "Loading PhotoGalleryPhoto Items....";
                RealmController.getInstance().<PhotoGalleryPhoto>loadListItemsFromService(activity,
                        "{BaseUrl}/PhotoGalleryPhoto/GridList?limit={Limit}&jsonarray=true&method=list" + contactGuid + photoGalleryPhotoFilter,
                        PhotoGalleryPhoto.class, message, onSuccess);
            }
        }
    }
}
