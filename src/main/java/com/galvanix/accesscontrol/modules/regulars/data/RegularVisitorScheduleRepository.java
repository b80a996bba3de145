/*
 * Removes a regular visitor's schedule on the server and then from the local Realm copy. remove
 * posts the schedule GUID and maps the reply to a RemoveScheduleResult or an error. Only after the
 * server reports success does removeCache delete the matching cached row, using the Realm opened
 * in the constructor. dispose closes that Realm.
 */
package com.galvanix.accesscontrol.modules.regulars.data;

import com.galvanix.accesscontrol.modules.regulars.data.interfaces.IRegularVisitorScheduleRepository;
import com.galvanix.accesscontrol.modules.regulars.data.model.RegularVisitorSearchResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleResult;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.garbezo.openitemcore.lib.coms.network.exceptions.InternalServerException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RegularVisitorScheduleRepository implements IRegularVisitorScheduleRepository {


    /**
     * Opened in the constructor, used by removeCache, and closed and set to null by dispose.
     */
    private Realm mRealm = null;

    public RegularVisitorScheduleRepository() {

        mRealm = Realm.getDefaultInstance();
    }


    @Override
    public Single<RegularVisitorSearchResult> search(String query) {
        return null;
    }


    @Override
    public Single<RemoveScheduleResult> remove(String visitorScheduleGuid) {

        if (!StringHelper.isNullOrEmpty(visitorScheduleGuid)) {

            String url = APIHelper.getBaseUrlWithPathString("Contacts/RemoveSchedule");

            HashMap<String, String> params = new HashMap<>();
            params.put("VisitorScheduleGuid", visitorScheduleGuid);

            // The call fails with a timeout error after 10000 ms without an answer. After a
            // successful reply the cached schedule is deleted, and onErrorComplete drops any
            // failure of that deletion, so the caller still receives the server's result.
            return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params)
                    .timeout(10000, TimeUnit.MILLISECONDS)
                    .flatMap(result -> {

                        if (result != null) {

                            if (result.Error == null) {

                                // Without a transport Error, the reply counts as success only when
                                // its return code equals APIHelper.RETURN_CODE_SUCCESS. Any other
                                // code becomes an error carrying the server's message.
                                int returnCode = result.getReturnCode();
                                String message = result.getMessage();

                                if (returnCode == APIHelper.RETURN_CODE_SUCCESS) {

                                    return Single.just(new RemoveScheduleResult(visitorScheduleGuid));
                                }
                                else {

                                    return Single.error(new Exception(message));
                                }
                            }

                            return Single.error(result.Error);
                        }

                        return Single.error(new InternalServerException("NullResultException"));
                    }).flatMap(value -> removeCache(visitorScheduleGuid)
                            .onErrorComplete()
                            .andThen(Single.just(value)));
        }

        // A null or empty GUID skips the network and emits a success whose result carries a
        // NULLScheduleGUIDException, so callers must check the result for an error.
        return Single.just(new RemoveScheduleResult(visitorScheduleGuid, new Exception("NULLScheduleGUIDException")));
    }

    /**
     * Inside a transaction on mRealm, deletes the first cached schedule whose VisitorScheduleGuid
     * equals the given one; finding no matching row is not an error. mRealm must be used on the
     * thread that opened it.
     */
    private Completable removeCache(String visitorScheduleGuid) {

        return Completable.create(emitter -> {

            try {

                if (mRealm == null || mRealm.isClosed()) {
                }
                else {

                    mRealm.executeTransaction(r -> {

                        try {

                            RegularVisitorScheduleContract schedule = r.where(RegularVisitorScheduleContract.class)
                                    .equalTo("VisitorScheduleGuid", visitorScheduleGuid)
                                    .findFirst();

                            if (schedule != null) {

                                schedule.deleteFromRealm();
                            }
                        }
                        catch (Exception ex) {

                            emitter.onError(ex);
                        }

                        emitter.onComplete();
                    });
                }
            }
            catch (Exception ex) {

                emitter.onError(ex);
            }
        });
    }


    @Override
    public void dispose() {
        // Repeated calls, or calls on a closed Realm, do nothing.
        if (mRealm == null || mRealm.isClosed()) {

        }
        else {

            mRealm.close();
            mRealm = null;
        }
    }

}
