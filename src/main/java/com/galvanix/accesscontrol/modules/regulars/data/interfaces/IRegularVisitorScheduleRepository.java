/*
 * Both lookups return a Single, so nothing runs until subscribed; dispose releases the
 * implementation's resources.
 */
package com.galvanix.accesscontrol.modules.regulars.data.interfaces;

import com.galvanix.accesscontrol.modules.regulars.data.model.RegularVisitorSearchResult;
import com.galvanix.accesscontrol.modules.regulars.data.model.RemoveScheduleResult;

import io.reactivex.Single;

/**
 * A regular visitor's schedules.
 */
public interface IRegularVisitorScheduleRepository {
    Single<RegularVisitorSearchResult> search(String query);

    Single<RemoveScheduleResult> remove(String visitorScheduleGuid);

    void dispose();
}
