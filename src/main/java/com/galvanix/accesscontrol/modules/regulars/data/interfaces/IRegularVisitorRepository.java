/*
 * The regulars list uses refresh followed by search, so search reads the list the refresh just
 * cached. Each write returns a result type that names the visitor.
 */
package com.galvanix.accesscontrol.modules.regulars.data.interfaces;

import com.galvanix.accesscontrol.modules.regulars.data.model.AddScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RegularVisitorSearchResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveRegularResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.SearchResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * The member's regular visitors: kept on the server, cached locally and searched there.
 */
public interface IRegularVisitorRepository {
    /**
     * The regulars view model passes the member's number here as the person identifier.
     */
    Single<AddScheduleResult> addSchedule(String personIdentifier, RegularVisitorContract schedule);

    Single<RemoveRegularResult> remove(String visitorGUID, String personIdentifier);

    Single<String> update(String personIdentifier, String visitorGUID, Map<String, Object> schedule);

    Single<RegularVisitorSearchResult> searchByGUID(String visitorGUID);

    Single<SearchResult<RegularVisitorContract>> search(String searchQuery);

    /**
     * The regulars view model passes a null schedule GUID when the visitor has no schedule.
     */
    Single<RemoveScheduleResult> removeSchedule(String visitorGUID, String scheduleGUID);

    /**
     * The regulars view model calls this before search, with its force flag, and treats a failure
     * as a warning.
     */
    Completable refresh(boolean clear);

    Completable cache(List<RegularVisitorContract> items);

    /**
     * Called when the owning view model is cleared.
     */
    void dispose();
}
