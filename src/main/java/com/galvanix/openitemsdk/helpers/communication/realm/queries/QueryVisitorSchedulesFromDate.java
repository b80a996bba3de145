/*
 * Builds the fromLastEditDate parameter that RefreshVisitorSchedules appends to its request, based
 * on the newest LastEditDate among stored RegularContract rows. Realm's maximum over non-null
 * dates is tried first; if it yields null while rows exist, the first row of a descending sort
 * supplies the date. The chosen date passes through DateHelper.getDateUTC. Each path without a
 * date returns an empty string.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QueryVisitorSchedulesFromDate<T> implements Query {

    @Override
    public T query(Realm realm) {

        RealmQuery<RegularContract> regularContractRealmQuery = realm.where(RegularContract.class).isNotNull("LastEditDate");
        Date maxDate = regularContractRealmQuery.maximumDate("LastEditDate");
        Date lastSavedVisitorSchedulesEditDate = maxDate;
        Date utc;

        if(lastSavedVisitorSchedulesEditDate == null){
            // Checking the count first keeps first() from failing on an empty result.
            if (regularContractRealmQuery.count() > 0){
                RealmResults<RegularContract> allVisitorSchedules = realm.where(RegularContract.class).isNotNull("LastEditDate").findAll();
                RegularContract schedule = allVisitorSchedules.sort("LastEditDate", Sort.DESCENDING).first();

                if(schedule != null) {

                    RegularContract unManagedCase = realm.copyToRealm(schedule);

                    if(unManagedCase.realmGet$LastEditDate() == null)
                        return (T) "";

                    utc = DateHelper.getDateUTC(unManagedCase.realmGet$LastEditDate());
                }
                else {
                    return (T) "";
                }
            }else {
                return (T) "";
            }
        }else {
            utc = DateHelper.getDateUTC(lastSavedVisitorSchedulesEditDate);
        }
        // The format is year-month-day, a literal T and 24-hour time, with no zone suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String strDate = "&fromLastEditDate=" + dateFormat.format(utc);
        return (T) strDate;
    }
}
