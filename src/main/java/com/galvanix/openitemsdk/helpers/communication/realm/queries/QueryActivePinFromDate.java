/*
 * Builds the fromLastEditDate request parameter for case records from the newest LastEditDate
 * stored in CaseContract. The Realm maximum over non-null dates is the normal source; if it yields
 * null, the newest row by descending sort is used instead. The date goes through
 * DateHelper.getDateUTC before formatting. Every path without a date returns an empty string, so
 * callers can append the result to a URL without checking it.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QueryActivePinFromDate <T> implements Query {

    @Override
    public T query(Realm realm) {

        RealmQuery<CaseContract> caseContractRealmQuery = realm.where(CaseContract.class).isNotNull("LastEditDate");
        Date maxDate = caseContractRealmQuery.maximumDate("LastEditDate");
        Date lastActivePinEditDate = maxDate;
        Date utc;

        if(lastActivePinEditDate == null){
            // The count check keeps first() from running on empty results.
            if (caseContractRealmQuery.count() > 0){
                RealmResults<CaseContract> caseContractRealmResults = realm.where(CaseContract.class).isNotNull("LastEditDate").findAll();
                CaseContract firstPin = caseContractRealmResults.sort("LastEditDate", Sort.DESCENDING).first();

                if(firstPin != null) {

                    CaseContract unManagedCase = realm.copyToRealm(firstPin);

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
            utc = DateHelper.getDateUTC(lastActivePinEditDate);
        }
        // The result looks like &fromLastEditDate= followed by year-month-day, a literal T and
        // 24-hour time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String strDate = "&fromLastEditDate=" + dateFormat.format(utc);

        return (T) strDate;
    }
}
